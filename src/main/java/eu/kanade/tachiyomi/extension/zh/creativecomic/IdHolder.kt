package eu.kanade.tachiyomi.extension.zh.creativecomic

import kotlinx.serialization.Serializable

/**
 * Matches array elements shaped like {"id": n} with an Int value.
 */
@Serializable
data class IdHolder(
    val id: Int,
)
