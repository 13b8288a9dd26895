/*
 * Wraps a chapter's page entries, read in order from its proportion array.
 */
package eu.kanade.tachiyomi.extension.zh.creativecomic

import kotlinx.serialization.Serializable

@Serializable
class PageListChapterDto(
    val proportion: List<PageDto>,
)
