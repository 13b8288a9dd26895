/*
 * Handles kotlinx.serialization for PageListDataDto, whose one required element, chapter, is read
 * and written by ChapterDtoSerializer.INSTANCE. A single INSTANCE carries a descriptor built once
 * in the static block. Decoding opens the structure, reads chapter either sequentially or through
 * an index loop, and records a bit mask of what it read. It then closes the structure and builds
 * PageListDataDto from the mask and the chapter cast to PageListChapterDto. Encoding wraps
 * PageListDataDto.write$Self$lib_release in beginStructure and endStructure.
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

public final class PageListDataDtoSerializer implements GeneratedSerializer<PageListDataDto> {
    public static final PageListDataDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    private PageListDataDtoSerializer() {
    }

    static {
        PageListDataDtoSerializer pageListDataDtoSerializer = new PageListDataDtoSerializer();
        INSTANCE = pageListDataDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.zh.creativecomic.PageListDataDto", pageListDataDtoSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("chapter", false);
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
        // The only child serializer, for index 0; it must agree with the one decodePageListDataDto
        // uses.
        return new KSerializer[] { ChapterDtoSerializer.INSTANCE };
    }

    @Override
    public PageListDataDto deserialize(Decoder decoder) {
        return this.decodePageListDataDto(decoder);
    }

    public PageListDataDto decodePageListDataDto(Decoder decoder) {
        Object chapter;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
        // Bit mask of the fields that were read
        int index = 0;
        chapter = null;
        // Sequential mode reads chapter straight away and sets the mask to 1.
        if (compositeDecoder.decodeSequentially()) {
            chapter = compositeDecoder.decodeSerializableElement(descriptor2, 0, ChapterDtoSerializer.INSTANCE, null);
            index = 1;
        } else {
            boolean done = true;
            while (done) {
                // In the loop, DECODE_DONE stops reading, index 0 fills chapter and sets bit 1,
                // and any other index throws UnknownFieldException. With no chapter key, the value
                // stays null and the mask stays 0.
                int i = compositeDecoder.decodeElementIndex(descriptor2);
                switch (i) {
                    case CompositeDecoder.DECODE_DONE:
                        done = false;
                        break;
                    case 0:
                        // A second chapter key is decoded with the first result given as the old
                        // value.
                        chapter = compositeDecoder.decodeSerializableElement(descriptor2, 0, ChapterDtoSerializer.INSTANCE, chapter);
                        index |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(i);
                }
            }
        }

        compositeDecoder.endStructure(descriptor2);
        // chapter is kept as Object during decoding, so it is cast to PageListChapterDto here.
        return new PageListDataDto(index, (PageListChapterDto) chapter, null);
    }

    @Override
    public void serialize(Encoder encoder, PageListDataDto pageListDataDto) {
        encodePageListDataDto(encoder, pageListDataDto);
    }

    public void encodePageListDataDto(Encoder encoder, PageListDataDto value) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
        PageListDataDto.write$Self$lib_release(value, compositeEncoder, descriptor2);
        compositeEncoder.endStructure(descriptor2);
    }
}
