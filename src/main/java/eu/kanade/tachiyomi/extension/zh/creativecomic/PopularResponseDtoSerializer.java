/*
 * Converts between PopularResponseDto and an outer structure whose one required element, "data",
 * holds a PopularDto. The nested structure is read and written through
 * PopularDtoSerializer.instance, which keeps its own two-bit mask for "total" and "data". This
 * serializer tracks only whether the outer "data" was seen, in bit 0, and passes that mask to the
 * constructor. Encoding defers to PopularResponseDto.write between beginStructure and
 * endStructure.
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
 * Serializer for PopularResponseDto with one required element "data", a PopularDto handled by
 * PopularDtoSerializer.
 */
public final class PopularResponseDtoSerializer implements GeneratedSerializer {
    public static final PopularResponseDtoSerializer instance;
    private static final SerialDescriptor descriptor;

    private PopularResponseDtoSerializer() {

    }

    public PopularResponseDto deserialize(Decoder decoder) {
        return this.decodePopularResponse(decoder);
    }

    public final PopularResponseDto decodePopularResponse(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(desc);
        // bit mask of the fields that were read
        int seen = 0;
        boolean reading = true;
        PopularDto data = null;
        if (composite.decodeSequentially()) {
            // Sequential formats give the nested object at index 0 directly, so seen is set to 1
            // without a loop.
            data = (PopularDto) composite.decodeSerializableElement(desc, 0, PopularDtoSerializer.instance, null);
            seen = 1;
        } else {
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        reading = false;
                        break;
                    case 0:
                        // The PopularDto read so far is passed as the previous value, so a
                        // repeated "data" key is decoded against it.
                        data = (PopularDto) composite.decodeSerializableElement(desc, 0, PopularDtoSerializer.instance, data);
                        seen |= 1;
                        break;
                    default:
                        // The descriptor declares only index 0, so any other index other than
                        // DECODE_DONE ends decoding with an exception.
                        throw new UnknownFieldException(index);
                }
            }
        }

        composite.endStructure(desc);
        // If the outer "data" key is missing, data is null and seen is 0 here. Both reach the
        // constructor unchanged.
        return new PopularResponseDto(seen, data, null);
    }

    public void serialize(Encoder encoder, Object value) {
        this.encodePopularResponse(encoder, (PopularResponseDto) value);
    }

    public final void encodePopularResponse(Encoder encoder, PopularResponseDto value) {
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(desc);
        PopularResponseDto.write(value, composite, desc);
        composite.endStructure(desc);
    }

    public final KSerializer[] childSerializers() {
        // This is the same PopularDtoSerializer.instance that decoding uses for element 0.
        return new KSerializer[]{PopularDtoSerializer.instance};
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    static {

        PopularResponseDtoSerializer serializer = new PopularResponseDtoSerializer();
        instance = serializer;
        // The serializer is assigned to instance first because the descriptor is constructed with
        // it. The count of 1 matches the single addElement call, whose false argument marks "data"
        // as required.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.zh.creativecomic.PopularResponseDto", serializer, 1);
        serialDescriptor.addElement("data", false);
        descriptor = serialDescriptor;
    }
}
