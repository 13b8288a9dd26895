/*
 * Serializes and deserializes DetailsResponseDto, a wrapper whose only required element, data,
 * holds a DetailsDto. The shared INSTANCE and its one-element descriptor are built in the static
 * block. Decoding hands the inner object to DetailsDtoSerializer.INSTANCE, so a details response
 * is read in two nested structure passes: the outer one here and the inner one in
 * decodeDetailsDto. The resulting bit mask and value go to the DetailsResponseDto constructor, and
 * encoding defers to DetailsResponseDto.write$Self$lib_release.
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

public final class DetailsResponseDtoSerializer implements GeneratedSerializer<DetailsResponseDto> {
    public static final DetailsResponseDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    private DetailsResponseDtoSerializer() {
    }

    static {
        DetailsResponseDtoSerializer detailsResponseDtoSerializer = new DetailsResponseDtoSerializer();
        INSTANCE = detailsResponseDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.zh.creativecomic.DetailsResponseDto", detailsResponseDtoSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("data", false);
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
        // Index 0 of the descriptor, data, is handled by the DetailsDto serializer.
        return new KSerializer[] { DetailsDtoSerializer.INSTANCE };
    }

    @Override
    public DetailsResponseDto deserialize(Decoder decoder) {
        return this.decodeDetailsResponseDto(decoder);
    }

    public DetailsResponseDto decodeDetailsResponseDto(Decoder decoder) {
        Object data;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
        // Bit mask of the fields that were read
        int index = 0;
        data = null;
        // With sequential decoding, the nested object is read at index 0 with no earlier value and
        // the mask becomes 1.
        if (compositeDecoder.decodeSequentially()) {
            data = compositeDecoder.decodeSerializableElement(descriptor2, 0, DetailsDtoSerializer.INSTANCE, null);
            index = 1;
        } else {
            boolean done = true;
            while (done) {
                // Otherwise elements are taken in the order the input gives them. Any index but 0
                // throws UnknownFieldException, and if data is never seen it stays null with mask
                // 0.
                int i = compositeDecoder.decodeElementIndex(descriptor2);
                switch(i) {
                    case CompositeDecoder.DECODE_DONE:
                        done = false;
                        break;
                    case 0:
                        // A repeated data key is decoded with the previous DetailsDto passed as
                        // the old value.
                        data = compositeDecoder.decodeSerializableElement(descriptor2, 0, DetailsDtoSerializer.INSTANCE, data);
                        index |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(i);
                }
            }
        }
        compositeDecoder.endStructure(descriptor2);
        // data is held as Object while decoding and cast back to DetailsDto here.
        return new DetailsResponseDto(index, (DetailsDto) data, null);
    }

    @Override
    public void serialize(Encoder encoder, DetailsResponseDto detailsResponseDto) {
        encodeDetailsResponseDto(encoder, detailsResponseDto);
    }

    public void encodeDetailsResponseDto(Encoder encoder, DetailsResponseDto value) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
        DetailsResponseDto.write$Self$lib_release(value, compositeEncoder, descriptor2);
        compositeEncoder.endStructure(descriptor2);
    }
}
