package eu.kanade.tachiyomi.extension.zh.creativecomic

import kotlinx.serialization.Serializable

/**
 * A comic's type or one of its tags; its "name" is required.
 */
@Serializable
data class GenreDto(
    val name: String,
)
