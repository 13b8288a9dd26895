/*
 * Converts between ChapterListResponseDto and an outer structure with one required element,
 * "data", which holds a ChapterListDataDto. The nested value is read through
 * ChapterListDataDtoSerializer.instance. That serializer opens and closes its own structure inside
 * this one's beginStructure/endStructure pair and keeps its own mask. Encoding defers to
 * ChapterListResponseDto.write. Whether "data" was present is recorded in bit 0 of the mask given
 * to the constructor.
 */
package eu.kanade.tachiyomi.extension.zh.creativecomic;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for ChapterListResponseDto with one required element "data", a nested object handled
 * by ChapterListDataDtoSerializer.
 */
public final class ChapterListResponseDtoSerializer implements GeneratedSerializer {
    public static final ChapterListResponseDtoSerializer instance;
    private static final SerialDescriptor descriptor;

    private ChapterListResponseDtoSerializer() {

    }

    public ChapterListResponseDto deserialize(Decoder decoder) {
        return this.decodeChapterListResponse(decoder);
    }

    public final ChapterListResponseDto decodeChapterListResponse(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(desc);
        ChapterListDataDto data = null;
        // bit mask of the fields that were read
        int seen = 0;
        boolean reading = true;
        // Sequential formats deliver element 0 directly. No DECODE_DONE check is needed, and the
        // mask is set to 1.
        if (composite.decodeSequentially()) {
            data = (ChapterListDataDto) composite.decodeSerializableElement(desc, 0, ChapterListDataDtoSerializer.instance, null);
            seen = 1;
        } else {
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        reading = false;
                        break;
                    case 0:
                        // The value read so far goes in as the previous value. On a repeated
                        // "data" key, the nested serializer runs again and its result replaces
                        // data.
                        data = (ChapterListDataDto) composite.decodeSerializableElement(desc, 0, ChapterListDataDtoSerializer.instance, data);
                        seen |= 1;
                        break;
                    default:
                        // Only index 0 exists in this descriptor, so any other index is rejected
                        // with an exception.
                        throw new UnknownFieldException(index);
                }
            }
        }
        composite.endStructure(desc);

        // With no "data" key in the input, data stays null and seen stays 0 when they reach the
        // constructor.
        return new ChapterListResponseDto(seen, data, null);
    }

    public void serialize(Encoder encoder, Object value) {
        this.encodeChapterListResponse(encoder, (ChapterListResponseDto) value);
    }

    public final void encodeChapterListResponse(Encoder encoder, ChapterListResponseDto value) {
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(desc);
        ChapterListResponseDto.write(value, composite, desc);
        composite.endStructure(desc);
    }

    public final KSerializer[] childSerializers() {
        // This is the same nested serializer instance that decoding uses, listed in element order.
        return new KSerializer[]{ChapterListDataDtoSerializer.instance};
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    static {

        ChapterListResponseDtoSerializer serializer = new ChapterListResponseDtoSerializer();
        instance = serializer;
        // The serializer is stored in instance before this descriptor is built, because the
        // descriptor is given the serializer. The element count of 1 matches the one addElement
        // call below.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.zh.creativecomic.ChapterListResponseDto", serializer, 1);
        // The false argument marks "data" as not optional in the descriptor.
        serialDescriptor.addElement("data", false);
        descriptor = serialDescriptor;
    }
}
