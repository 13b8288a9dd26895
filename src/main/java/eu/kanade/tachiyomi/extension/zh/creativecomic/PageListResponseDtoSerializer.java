/*
 * Serializes PageListResponseDto, which wraps a single required element named data of type
 * PageListDataDto, using kotlinx.serialization. The static block makes one shared INSTANCE and its
 * descriptor. Decoding delegates the inner object to PageListDataDtoSerializer, which in turn
 * hands chapter to ChapterDtoSerializer, so a page-list response is decoded through three nested
 * structures. The outer mask and value then go to the PageListResponseDto constructor. Encoding
 * surrounds PageListResponseDto.write$Self$lib_release with beginStructure and endStructure.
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

public final class PageListResponseDtoSerializer implements GeneratedSerializer<PageListResponseDto> {
    public static final PageListResponseDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    private PageListResponseDtoSerializer() {
    }

    static {
        PageListResponseDtoSerializer pageListResponseDtoSerializer = new PageListResponseDtoSerializer();
        INSTANCE = pageListResponseDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.zh.creativecomic.PageListResponseDto", pageListResponseDtoSerializer, 1);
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
        // The single child serializer, PageListDataDtoSerializer, serves descriptor index 0.
        return new KSerializer[] { PageListDataDtoSerializer.INSTANCE };
    }

    @Override
    public PageListResponseDto deserialize(Decoder decoder) {
        return this.decodePageListResponseDto(decoder);
    }

    public PageListResponseDto decodePageListResponseDto(Decoder decoder) {
        Object data;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
        // Bit mask of the fields that were read
        int index = 0;
        data = null;
        // When the decoder promises in-order elements, data is read once at index 0 with no
        // previous value and the mask is set to 1.
        if (compositeDecoder.decodeSequentially()) {
            data = compositeDecoder.decodeSerializableElement(descriptor2, 0, PageListDataDtoSerializer.INSTANCE, null);
            index = 1;
        } else {
            boolean done = true;
            while(done) {
                // Otherwise the decoder reports each element's index until DECODE_DONE. An index
                // other than 0 throws UnknownFieldException, and a missing data key leaves null
                // with mask 0.
                int i = compositeDecoder.decodeElementIndex(descriptor2);
                switch(i) {
                    case CompositeDecoder.DECODE_DONE:
                        done = false;
                        break;
                    case 0:
                        // If data repeats, the earlier PageListDataDto is passed as the old value.
                        data = compositeDecoder.decodeSerializableElement(descriptor2, 0, PageListDataDtoSerializer.INSTANCE, data);
                        index |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(i);
                }
            }
        }
        // Closed before the DTO is built, matching the beginStructure call above.
        compositeDecoder.endStructure(descriptor2);

        // The decoded value is held as Object and cast to PageListDataDto here.
        return new PageListResponseDto(index, (PageListDataDto) data, null);
    }

    @Override
    public void serialize(Encoder encoder, PageListResponseDto pageListResponseDto) {
        encodePageListResponseDto(encoder, pageListResponseDto);
    }

    public void encodePageListResponseDto(Encoder encoder, PageListResponseDto value) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
        PageListResponseDto.write$Self$lib_release(value, compositeEncoder, descriptor2);
        compositeEncoder.endStructure(descriptor2);
    }
}
