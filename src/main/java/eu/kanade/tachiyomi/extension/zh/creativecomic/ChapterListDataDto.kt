/*
 * Decodes a required "chapters" array, each element read as a ChapterDto.
 */
package eu.kanade.tachiyomi.extension.zh.creativecomic

import kotlinx.serialization.Serializable

@Serializable
data class ChapterListDataDto(
    val chapters: List<ChapterDto>,
)
