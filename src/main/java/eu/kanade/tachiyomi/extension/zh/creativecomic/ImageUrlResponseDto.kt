/*
 * Decodes a response envelope whose required "data" field holds an ImageUrlDto.
 */
package eu.kanade.tachiyomi.extension.zh.creativecomic

import kotlinx.serialization.Serializable

@Serializable
data class ImageUrlResponseDto(
    val data: ImageUrlDto,
)
