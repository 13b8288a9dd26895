/*
 * Converts between GenreDto and a structure with one required string element, "name". Decoding
 * opens the structure with the shared descriptor. It reads the string either in declared order or
 * by asking the decoder for each index, and records presence in a one-bit mask. The name and the
 * mask are then passed to the GenreDto constructor. Encoding wraps GenreDto.write in
 * beginStructure/endStructure on the same descriptor, so both directions agree on the element name
 * and position.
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
import kotlinx.serialization.internal.StringSerializer;

public final class GenreDtoSerializer implements GeneratedSerializer {
    public static final GenreDtoSerializer instance;
    private static final SerialDescriptor descriptor;

    private GenreDtoSerializer() {

    }

    public GenreDto deserialize(Decoder decoder) {
        return this.decodeGenreDto(decoder);
    }

    public final GenreDto decodeGenreDto(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(desc);
        String name = null;
        // bit mask of the fields that were read
        int seen = 0;
        boolean reading = true;
        if (composite.decodeSequentially()) {
            // In sequential mode the string is read directly at index 0, and the mask becomes 1.
            name = composite.decodeStringElement(desc, 0);
            seen = 1;
        } else {
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        reading = false;
                        break;
                    case 0:
                        // If "name" appears more than once, each read overwrites name, so the last
                        // value wins. The mask bit stays 1.
                        name = composite.decodeStringElement(desc, 0);
                        seen |= 1;
                        break;
                    default:
                        // The descriptor has one element, so any index other than 0 or DECODE_DONE
                        // raises an exception.
                        throw new UnknownFieldException(index);
                }
            }
        }
        composite.endStructure(desc);

        // For input with no "name" key, name is null and seen is 0 when the constructor is called.
        return new GenreDto(seen, name, null);
    }

    public final void encodeGenreDto(Encoder encoder, GenreDto value) {
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(desc);
        GenreDto.write(value, composite, desc);
        composite.endStructure(desc);
    }

    public void serialize(Encoder encoder, Object value) {
        this.encodeGenreDto(encoder, (GenreDto) value);
    }

    public final KSerializer[] childSerializers() {
        // StringSerializer matches the decodeStringElement call used for element 0.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    static {
        GenreDtoSerializer serializer = new GenreDtoSerializer();
        instance = serializer;
        // The serializer is assigned to instance first because the descriptor's constructor takes
        // it. The count of 1 matches the single element added next.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.zh.creativecomic.GenreDto", serializer, 1);
        serialDescriptor.addElement("name", false);
        descriptor = serialDescriptor;
    }
}
