/*
 * Pairs a required "total" count with a required "data" list of MangaSummary items.
 */
package eu.kanade.tachiyomi.extension.zh.creativecomic

import kotlinx.serialization.Serializable

@Serializable
data class PopularDto(
    val total: Int,
    val data: List<MangaSummary>,
)
