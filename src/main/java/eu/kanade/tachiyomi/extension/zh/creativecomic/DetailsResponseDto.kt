/*
 * Decodes a response envelope whose required "data" field holds a DetailsDto.
 */
package eu.kanade.tachiyomi.extension.zh.creativecomic

import kotlinx.serialization.Serializable

@Serializable
data class DetailsResponseDto(
    val data: DetailsDto,
)
