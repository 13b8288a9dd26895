/*
 * Top-level page-list response, reached through data, then chapter, then proportion to the page
 * ids.
 */
package eu.kanade.tachiyomi.extension.zh.creativecomic

import kotlinx.serialization.Serializable

@Serializable
class PageListResponseDto(
    val data: PageListDataDto,
)
