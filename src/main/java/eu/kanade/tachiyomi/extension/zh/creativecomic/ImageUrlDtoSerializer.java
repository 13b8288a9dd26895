/*
 * Converts between ImageUrlDto and a structure with one required string element, "key". Decoding
 * reads that string either in declared order or through an index loop, setting bit 0 of a mask
 * when it arrives. The string and the mask are then handed to the constructor. Encoding calls
 * ImageUrlDto.write inside beginStructure/endStructure. ImageUrlResponseDtoSerializer uses this
 * serializer's instance for its nested "data" element.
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

/**
 * Serializer for ImageUrlDto, with one required string element "key".
 */
public final class ImageUrlDtoSerializer implements GeneratedSerializer {
    public static final ImageUrlDtoSerializer instance;
    private static final SerialDescriptor descriptor;

    private ImageUrlDtoSerializer() {

    }

    public ImageUrlDto deserialize(Decoder decoder) {
        return this.decodeImageUrl(decoder);
    }

    public final ImageUrlDto decodeImageUrl(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(desc);
        String key = null;
        // bit mask of the fields that were read
        int seen = 0;
        boolean reading = true;
        if (composite.decodeSequentially()) {
            // Sequential formats give element 0 without an index lookup, so the mask is set
            // directly to 1.
            key = composite.decodeStringElement(desc, 0);
            seen = 1;
        } else {
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        reading = false;
                        break;
                    case 0:
                        // A repeated "key" is read again and replaces the earlier string. The bit
                        // stays set.
                        key = composite.decodeStringElement(desc, 0);
                        seen |= 1;
                        break;
                    // Only element 0 is declared, so any other index other than DECODE_DONE ends
                    // decoding with an exception.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }
        composite.endStructure(desc);


        // Input with no "key" element arrives here with key null and seen 0, and both are passed
        // to the constructor unchanged.
        return new ImageUrlDto(seen, key, null);
    }

    public void serialize(Encoder encoder, Object value) {
        this.encodeImageUrl(encoder, (ImageUrlDto) value);
    }

    public final void encodeImageUrl(Encoder encoder, ImageUrlDto value) {
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(desc);
        ImageUrlDto.write(value, composite, desc);
        composite.endStructure(desc);
    }

    public final KSerializer[] childSerializers() {
        // The single child serializer is StringSerializer, matching the string reads at index 0.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    static {

        ImageUrlDtoSerializer serializer = new ImageUrlDtoSerializer();
        instance = serializer;
        // instance is set before this line because the descriptor is constructed with the
        // serializer.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.zh.creativecomic.ImageUrlDto", serializer, 1);
        // The false argument marks "key" as a required, non-optional element.
        serialDescriptor.addElement("key", false);
        descriptor = serialDescriptor;
    }
}
