/*
 * Converts between ChapterListDataDto and a structure whose one required element, "chapters", is a
 * list. Decoding reads that element either in declared order or through an index loop, and marks
 * it in a bit mask. The list and the mask go to the constructor. Encoding leaves element writing
 * to ChapterListDataDto.write, between beginStructure and endStructure. The list serializer comes
 * from the DTO's lazy array, so it is only built when a decode, or a call to childSerializers,
 * first needs it.
 */
package eu.kanade.tachiyomi.extension.zh.creativecomic;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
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
 * Serializer for ChapterListDataDto. Its one required element "chapters" is decoded with the list
 * serializer in slot 0 of ChapterListDataDto.getSerializers().
 */
public final class ChapterListDataDtoSerializer implements GeneratedSerializer {
    /**
     * The single shared instance. The static block sets it before building the descriptor, because
     * the descriptor's constructor is given this serializer.
     */
    public static final ChapterListDataDtoSerializer instance;
    private static final SerialDescriptor descriptor;

    private ChapterListDataDtoSerializer() {

    }

    public ChapterListDataDto deserialize(Decoder decoder) {
        return this.decodeChapterListData(decoder);
    }

    public final ChapterListDataDto decodeChapterListData(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(desc);
        // Slot 0 holds the serializer for the "chapters" element. Calling getValue() creates it on
        // first use, and later calls return that same object.
        Lazy[] serializers = ChapterListDataDto.getSerializers();
        List chapters = null;
        // bit mask of the fields that were read
        int seen = 0;
        boolean reading = true;
        // When the format promises elements in declared order, the one element is read once with
        // no index lookup, and the mask is set straight to 1.
        if (composite.decodeSequentially()) {
            chapters = (List) composite.decodeSerializableElement(desc, 0, (DeserializationStrategy) serializers[0].getValue(), null);
            seen = 1;
        } else {
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        reading = false;
                        break;
                    case 0:
                        // The list read so far is passed as the previous value. If "chapters" is
                        // repeated, the call's result replaces chapters.
                        chapters = (List) composite.decodeSerializableElement(desc, 0, (DeserializationStrategy) serializers[0].getValue(), chapters);
                        seen |= 1;
                        break;
                    default:
                        // The descriptor has only element 0, so any other index that is not
                        // DECODE_DONE stops decoding with an exception.
                        throw new UnknownFieldException(index);
                }
            }
        }
        composite.endStructure(desc);


        // If the input has no "chapters" key, decoding reaches this line with chapters null and
        // seen 0. Both values are passed to the constructor as they are.
        return new ChapterListDataDto(seen, chapters, null);
    }

    public void serialize(Encoder encoder, Object value) {
        this.encodeChapterListData(encoder, (ChapterListDataDto) value);
    }

    public final void encodeChapterListData(Encoder encoder, ChapterListDataDto value) {
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(desc);
        ChapterListDataDto.write(value, composite, desc);
        composite.endStructure(desc);
    }

    public final KSerializer[] childSerializers() {
        // The child serializer is forced from the same lazy slot that decoding uses, so both paths
        // share one list serializer.
        return new KSerializer[]{(KSerializer) ChapterListDataDto.getSerializers()[0].getValue()};
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    static {

        ChapterListDataDtoSerializer serializer = new ChapterListDataDtoSerializer();
        instance = serializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.zh.creativecomic.ChapterListDataDto", serializer, 1);
        serialDescriptor.addElement("chapters", false);
        descriptor = serialDescriptor;
    }
}
