/*
 * Decodes an object whose one required field is the string "key".
 */
package eu.kanade.tachiyomi.extension.zh.creativecomic

import kotlinx.serialization.Serializable

@Serializable
data class ImageUrlDto(
    val key: String,
)
