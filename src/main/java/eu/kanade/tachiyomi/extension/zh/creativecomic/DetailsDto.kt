/*
 * Decodes the details object of /book/{id}/info. SerialName maps the API's name, image1, author
 * and completed onto these properties. No field is nullable or defaulted, so a missing one fails
 * decoding.
 */
package eu.kanade.tachiyomi.extension.zh.creativecomic

import eu.kanade.tachiyomi.source.model.SManga
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DetailsDto(
    @SerialName("name") val title: String,
    val description: String,
    @SerialName("image1") val thumbnailUrl: String,
    @SerialName("author") val authors: List<AuthorDto>,
    val type: GenreDto,
    val tags: List<GenreDto>,
    @SerialName("completed") val status: Int,
) {
    /**
     * Maps decoded fields onto a new SManga; the url is not set here.
     */
    fun toSManga() = SManga.create().apply {
        // this@DetailsDto is needed because SManga's own title, description and status would
        // shadow these inside apply.
        title = this@DetailsDto.title
        thumbnail_url = thumbnailUrl
        // Names are joined with ", ", the default joinToString separator.
        author = authors.joinToString { it.name }
        description = this@DetailsDto.description
        // Type comes first, then tags. With no tags, "Action" gives "Action, ".
        genre = "${type.name}, ${tags.joinToString { it.name }}"
        // Only 1 maps to COMPLETED; every other value becomes ONGOING.
        status = if (this@DetailsDto.status == 1) SManga.COMPLETED else SManga.ONGOING
    }
}
