/*
 * Reads and writes AuthorDto, an object with one required string field, name, through
 * kotlinx.serialization. A single shared INSTANCE holds a descriptor built once in the static
 * block. Decoding walks that descriptor, records in a bit mask which fields appeared, and passes
 * the mask with the value to the AuthorDto constructor. Encoding brackets a call to
 * AuthorDto.write$Self$lib_release with beginStructure and endStructure.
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

public final class AuthorDtoSerializer implements GeneratedSerializer<AuthorDto> {
    public static final AuthorDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    private AuthorDtoSerializer() {
    }

    static {
        AuthorDtoSerializer authorDtoSerializer = new AuthorDtoSerializer();
        INSTANCE = authorDtoSerializer;
        // The descriptor lists one element, and its index 0 must match the order in
        // childSerializers and the case in decodeAuthorDto.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.zh.creativecomic.AuthorDto", authorDtoSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // One entry per descriptor element, in index order: name is a plain string.
        return new KSerializer[] { StringSerializer.INSTANCE };
    }

    public AuthorDto deserialize(Decoder decoder) {
        return this.decodeAuthorDto(decoder);
    }

    public AuthorDto decodeAuthorDto(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
        // Bit mask of the fields that were read
        int index;
        String name = null;
        // When the decoder reports that elements arrive in declaration order, the single field is
        // read directly and the mask is set to 1 without asking for indices.
        if(compositeDecoder.decodeSequentially()) {
            name = compositeDecoder.decodeStringElement(descriptor2, 0);
            index = 1;
        } else {
            boolean done = true;
            index = 0;
            while(done) {
                // Otherwise the decoder names each element it meets: DECODE_DONE ends the loop,
                // index 0 sets bit 1, and any other index throws UnknownFieldException. If name
                // never appears, it stays null and the mask stays 0.
                int i = compositeDecoder.decodeElementIndex(descriptor2);
                switch(i) {
                    case CompositeDecoder.DECODE_DONE:
                        done = false;
                        break;
                    case 0:
                        name = compositeDecoder.decodeStringElement(descriptor2, 0);
                        index |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(i);
                }
            }
        }

        // Closes the structure opened by beginStructure above before the value is built.
        compositeDecoder.endStructure(descriptor2);
        return new AuthorDto(index, name, null);
    }

    @Override
    public void serialize(Encoder encoder, AuthorDto authorDto) {
        encodeAuthorDto(encoder, authorDto);
    }

    public void encodeAuthorDto(Encoder encoder, AuthorDto value) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
        AuthorDto.write$Self$lib_release(value, compositeEncoder, descriptor2);
        compositeEncoder.endStructure(descriptor2);
    }

}
