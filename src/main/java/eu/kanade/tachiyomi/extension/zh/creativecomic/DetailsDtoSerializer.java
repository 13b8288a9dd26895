/*
 * Converts DetailsDto, a seven-field object, to and from kotlinx.serialization formats. The static
 * block builds one shared INSTANCE and a descriptor whose elements are name, description, image1,
 * author, type, tags and completed, all required, at indices 0 to 6. childSerializers and
 * decodeDetailsDto both rely on that index order. Author and tags use the lazily created
 * serializers that DetailsDto.getSerializers returns at positions 3 and 5, type uses
 * GenreDtoSerializer, and completed is an int. Decoding collects the fields plus a bit mask of
 * those seen and passes both to the DetailsDto constructor, while encoding delegates the field
 * writes to DetailsDto.write$Self$lib_release.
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
import kotlinx.serialization.internal.StringSerializer;

public final class DetailsDtoSerializer implements GeneratedSerializer<DetailsDto> {
    public static final DetailsDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    private DetailsDtoSerializer() {
    }

    static {
        DetailsDtoSerializer detailsDtoSerializer = new DetailsDtoSerializer();
        INSTANCE = detailsDtoSerializer;
        PluginGeneratedSerialDescriptor objSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.zh.creativecomic.DetailsDto", detailsDtoSerializer, 7);
        objSerialDescriptor.addElement("name", false);
        objSerialDescriptor.addElement("description", false);
        // The serial name is image1, while the decoder stores this element in the local variable
        // image.
        objSerialDescriptor.addElement("image1", false);
        objSerialDescriptor.addElement("author", false);
        objSerialDescriptor.addElement("type", false);
        objSerialDescriptor.addElement("tags", false);
        objSerialDescriptor.addElement("completed", false);
        descriptor = objSerialDescriptor;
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
        Lazy[] serializers = DetailsDto.getSerializers();
        // Array positions match descriptor indices. Entries 3 and 5 are taken from the DetailsDto
        // lazy array, so that array must keep author and tags at the same positions.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer<?>) serializers[3].getValue(), GenreDtoSerializer.INSTANCE, (KSerializer<?>) serializers[5].getValue(), IntSerializer.INSTANCE};
    }

    public DetailsDto deserialize(Decoder decoder) {
        return this.decodeDetailsDto(decoder);
    }

    public DetailsDto decodeDetailsDto(Decoder decoder) {
        String description;
        int completed;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
        // Fetched once so both decoding branches use the same author and tags serializers.
        Lazy[] lazys = DetailsDto.getSerializers();
        List<AuthorDto> author = null;
        GenreDto type = null;
        List tags = null;
        String name = null;
        String image = null;
        description = null;
        // Bit mask of the fields that were read
        int index = 0;
        // In sequential mode all seven elements are read in index order and the mask is 127, every
        // bit from 1 to 64 set (1+2+4+8+16+32+64).
        if (compositeDecoder.decodeSequentially()) {
            name = compositeDecoder.decodeStringElement(descriptor2, 0);
            description = compositeDecoder.decodeStringElement(descriptor2, 1);
            image = compositeDecoder.decodeStringElement(descriptor2, 2);
            author = (List) compositeDecoder.decodeSerializableElement(descriptor2, 3, (DeserializationStrategy) lazys[3].getValue(), null);
            type = (GenreDto) compositeDecoder.decodeSerializableElement(descriptor2, 4, GenreDtoSerializer.INSTANCE, null);
            tags = (List) compositeDecoder.decodeSerializableElement(descriptor2, 5, (DeserializationStrategy) lazys[5].getValue(), null);
            completed = compositeDecoder.decodeIntElement(descriptor2, 6);
            index = 127;
        } else {
            boolean done = true;
            // completed is an int, so an absent key leaves it at 0, while the object fields stay
            // null.
            completed = 0;
            while (done) {
                // Each index sets its own bit, 1 shifted left by the index: a body holding only
                // name, author and completed ends with mask 1|8|64 = 73.
                int i = compositeDecoder.decodeElementIndex(descriptor2);
                switch (i) {
                    case CompositeDecoder.DECODE_DONE:
                        done = false;
                        break;
                    case 0:
                        name = compositeDecoder.decodeStringElement(descriptor2, 0);
                        index |= 1;
                        break;
                    case 1:
                        description = compositeDecoder.decodeStringElement(descriptor2, 1);
                        index |= 2;
                        break;
                    case 2:
                        image = compositeDecoder.decodeStringElement(descriptor2, 2);
                        index |= 4;
                        break;
                    case 3:
                        // The value read so far is passed in as the old value, so a repeated key
                        // is decoded with the earlier result available to the decoder.
                        author = (List) compositeDecoder.decodeSerializableElement(descriptor2, 3, (DeserializationStrategy) lazys[3].getValue(), author);
                        index |= 8;
                        break;
                    case 4:
                        type = (GenreDto) compositeDecoder.decodeSerializableElement(descriptor2, 4, GenreDtoSerializer.INSTANCE, type);
                        index |= 16;
                        break;
                    case 5:
                        tags = (List) compositeDecoder.decodeSerializableElement(descriptor2, 5, (DeserializationStrategy) lazys[5].getValue(), tags);
                        index |= 32;
                        break;
                    case 6:
                        completed = compositeDecoder.decodeIntElement(descriptor2, 6);
                        index |= 64;
                        break;
                    default:
                        // An index outside 0 to 6 is rejected instead of skipped.
                        throw new UnknownFieldException(i);
                }
            }
        }

        compositeDecoder.endStructure(descriptor2);
        // The mask is passed as the first constructor argument, ahead of the fields in descriptor
        // order.
        return new DetailsDto(index, name, description, image, author, type, tags, completed, null);
    }

    @Override
    public void serialize(Encoder encoder, DetailsDto detailsDto) {
        encodeDetailsDto(encoder, detailsDto);
    }

    public void encodeDetailsDto(Encoder encoder, DetailsDto value) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
        DetailsDto.write$Self$lib_release(value, compositeEncoder, descriptor2);
        compositeEncoder.endStructure(descriptor2);
    }
}
