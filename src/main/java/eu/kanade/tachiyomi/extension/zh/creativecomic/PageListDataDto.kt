/*
 * Carries the chapter object nested under the response's data field.
 */
package eu.kanade.tachiyomi.extension.zh.creativecomic

import kotlinx.serialization.Serializable

@Serializable
class PageListDataDto(
    val chapter: PageListChapterDto,
)
