package eu.kanade.tachiyomi.extension.zh.creativecomic

import kotlinx.serialization.Serializable

/**
 * Response body whose id list sits under the "chapter" field.
 */
@Serializable
data class ChapterIdsResponse(
    val chapter: ChapterIds,
)
