/*
 * Converts between PopularDto and a structure with two required elements: an int "total" at index
 * 0 and a list "data" at index 1. Decoding reads them either in declared order or in whatever
 * order the index loop reports. Each element sets its own bit in a mask, and the mask is passed
 * with both values to the constructor. The list serializer comes from PopularDto's lazy array at
 * slot 1. Encoding defers to PopularDto.write inside beginStructure/endStructure.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for PopularDto. Element 0 "total" is an int and element 1 "data" is a list.
 */
public final class PopularDtoSerializer implements GeneratedSerializer {
    public static final PopularDtoSerializer instance;
    private static final SerialDescriptor descriptor;

    private PopularDtoSerializer() {

    }

    public PopularDto deserialize(Decoder decoder) {
        return this.decodePopular(decoder);
    }

    public final PopularDto decodePopular(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(desc);
        // Only slot 1 of the lazy array is read here. Element 0 is an int, so it is decoded with
        // decodeIntElement instead.
        Lazy[] serializers = PopularDto.getSerializers();
        int total = 0;
        List data = null;
        // bit mask of the fields that were read
        int seen = 0;
        boolean reading = true;
        if (composite.decodeSequentially()) {
            total = composite.decodeIntElement(desc, 0);
            data = (List) composite.decodeSerializableElement(desc, 1, (DeserializationStrategy) serializers[1].getValue(), null);
            // In declared order both elements are read, so the mask is set to 3, which is bit 0
            // (total) plus bit 1 (data).
            seen = 3;
        } else {
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        reading = false;
                        break;
                    case 0:
                        total = composite.decodeIntElement(desc, 0);
                        // Each case ORs in its own bit. Input with "data" before "total" still
                        // ends with seen equal to 3, and input with only "data" ends with 2.
                        seen |= 1;
                        break;
                    case 1:
                        // The list read so far is passed as the previous value, and the call's
                        // result replaces data.
                        data = (List) composite.decodeSerializableElement(desc, 1, (DeserializationStrategy) serializers[1].getValue(), data);
                        seen |= 2;
                        break;
                    default:
                        // Only indices 0 and 1 are declared. Any other index other than
                        // DECODE_DONE aborts decoding with an exception.
                        throw new UnknownFieldException(index);
                }
            }
        }
        composite.endStructure(desc);


        // Missing elements reach the constructor with their defaults: total 0 and data null. Only
        // the mask shows which of them were actually present.
        return new PopularDto(seen, total, data, null);
    }

    public void serialize(Encoder encoder, Object value) {
        this.encodePopular(encoder, (PopularDto) value);
    }

    public final void encodePopular(Encoder encoder, PopularDto value) {
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(desc);
        PopularDto.write(value, composite, desc);
        composite.endStructure(desc);
    }

    public final KSerializer[] childSerializers() {
        Lazy[] serializers = PopularDto.getSerializers();
        // The child serializers follow element order: the int serializer first, then the list
        // serializer forced from the same lazy slot that decoding uses.
        return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer) serializers[1].getValue()};
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    static {

        PopularDtoSerializer serializer = new PopularDtoSerializer();
        instance = serializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.zh.creativecomic.PopularDto", serializer, 2);
        // Elements are added in index order, so "total" is 0 and "data" is 1, matching the mask
        // bits 1 and 2. The false argument marks each one as required.
        serialDescriptor.addElement("total", false);
        serialDescriptor.addElement("data", false);
        descriptor = serialDescriptor;
    }
}
