package eu.kanade.tachiyomi.extension.zh.creativecomic

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decodes the JSON array under "proportion" into a list of id objects.
 */
@Serializable
data class ChapterIds(
    @SerialName("proportion") val items: List<IdHolder>,
)
