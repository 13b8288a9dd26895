package eu.kanade.tachiyomi.extension.zh.creativecomic

import kotlinx.serialization.Serializable

/**
 * Response body whose chapter list sits under the "data" field.
 */
@Serializable
data class ChapterListResponse(
    val data: ChapterListDataDto,
)
