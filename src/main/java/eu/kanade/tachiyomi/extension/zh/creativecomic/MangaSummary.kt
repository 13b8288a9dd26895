/*
 * Maps a deserialized manga entry, read from JSON keys name and image1, into an SManga keyed by
 * its numeric id.
 */
package eu.kanade.tachiyomi.extension.zh.creativecomic

import eu.kanade.tachiyomi.source.model.SManga
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MangaSummary(
    val id: Int,
    @SerialName("name") val title: String,
    @SerialName("image1") val thumbnailUrl: String,
) {
    fun toSManga() = SManga.create().apply {
        url = id.toString()
        // The qualifier selects the DTO's title, since a bare title inside apply is the SManga's.
        title = this@MangaSummary.title
        thumbnail_url = thumbnailUrl
    }
}
