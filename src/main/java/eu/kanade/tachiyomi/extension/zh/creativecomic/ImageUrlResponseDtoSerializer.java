/*
 * Converts between ImageUrlResponseDto and an outer structure with one required element, "data",
 * which holds an ImageUrlDto. The nested object is read and written through
 * ImageUrlDtoSerializer.instance, inside this serializer's own beginStructure/endStructure pair.
 * Whether "data" appeared is tracked in bit 0 of a mask, and the mask is passed to the constructor
 * with the decoded value. Encoding defers to ImageUrlResponseDto.write. The local called key holds
 * the whole nested ImageUrlDto, not the inner "key" string.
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
 * Serializer for ImageUrlResponseDto with one required element named "data", whose value is an
 * ImageUrlDto decoded by ImageUrlDtoSerializer.
 */
public final class ImageUrlResponseDtoSerializer implements GeneratedSerializer {
    public static final ImageUrlResponseDtoSerializer instance;
    private static final SerialDescriptor descriptor;

    private ImageUrlResponseDtoSerializer() {

    }

    public ImageUrlResponseDto deserialize(Decoder decoder) {
        return this.decodeImageUrlResponse(decoder);
    }

    public final ImageUrlResponseDto decodeImageUrlResponse(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(desc);
        // The local named key holds the decoded "data" element, which is a whole ImageUrlDto.
        ImageUrlDto key = null;
        // bit mask of the fields that were read
        int seen = 0;
        boolean reading = true;
        if (composite.decodeSequentially()) {
            // The nested ImageUrlDto is decoded in its own structure and keeps its own mask,
            // separate from seen here.
            key = (ImageUrlDto) composite.decodeSerializableElement(desc, 0, ImageUrlDtoSerializer.instance, null);
            // Only one element exists, so in sequential mode the mask is set straight to 1 rather
            // than built with OR.
            seen = 1;
        } else {
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        reading = false;
                        break;
                    case 0:
                        // The ImageUrlDto read so far is passed as the previous value, so a
                        // repeated "data" key is decoded against it.
                        key = (ImageUrlDto) composite.decodeSerializableElement(desc, 0, ImageUrlDtoSerializer.instance, key);
                        seen |= 1;
                        break;
                    default:
                        // The descriptor declares only index 0, so any other index that is not
                        // DECODE_DONE stops decoding with an exception.
                        throw new UnknownFieldException(index);
                }
            }
        }
        composite.endStructure(desc);

        // If "data" never appears, key is null and seen is 0 here. Both are passed to the
        // constructor as they are.
        return new ImageUrlResponseDto(seen, key, null);
    }

    public void serialize(Encoder encoder, Object value) {
        this.encodeImageUrlResponse(encoder, (ImageUrlResponseDto) value);
    }

    public final void encodeImageUrlResponse(Encoder encoder, ImageUrlResponseDto value) {
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(desc);
        ImageUrlResponseDto.write(value, composite, desc);
        composite.endStructure(desc);
    }

    public final KSerializer[] childSerializers() {
        // The child serializer is the same ImageUrlDtoSerializer.instance that decoding uses for
        // element 0.
        return new KSerializer[]{ImageUrlDtoSerializer.instance};
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    static {

        ImageUrlResponseDtoSerializer serializer = new ImageUrlResponseDtoSerializer();
        instance = serializer;
        // The descriptor takes the already-created serializer, which is why instance is assigned
        // first. The element count of 1 matches the one addElement call.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.zh.creativecomic.ImageUrlResponseDto", serializer, 1);
        // The false argument marks "data" as not optional.
        serialDescriptor.addElement("data", false);
        descriptor = serialDescriptor;
    }
}
