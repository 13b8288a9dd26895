package eu.kanade.tachiyomi.extension.zh.creativecomic

import kotlinx.serialization.Serializable

/**
 * Chapter entries read from the "chapters" array, in response order.
 */
@Serializable
data class ChapterList(
    val chapters: List<ChapterDto>,
)
