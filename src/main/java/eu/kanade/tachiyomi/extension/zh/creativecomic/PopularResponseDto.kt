/*
 * Decodes a response envelope whose required "data" field holds a PopularDto.
 */
package eu.kanade.tachiyomi.extension.zh.creativecomic

import kotlinx.serialization.Serializable

@Serializable
data class PopularResponseDto(
    val data: PopularDto,
)
