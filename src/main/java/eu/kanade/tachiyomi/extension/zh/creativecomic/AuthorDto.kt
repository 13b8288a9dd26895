package eu.kanade.tachiyomi.extension.zh.creativecomic

import kotlinx.serialization.Serializable

/**
 * One author of a comic; its "name" is required.
 */
@Serializable
data class AuthorDto(
    val name: String,
)
