/*
 * Holds one page entry from the page-list JSON, reading only its integer id.
 */
package eu.kanade.tachiyomi.extension.zh.creativecomic

import kotlinx.serialization.Serializable

@Serializable
class PageDto(
    val id: Int,
)
