/*
 * Deserializable wrapper whose only field, data, holds the chapter list payload.
 */
package eu.kanade.tachiyomi.extension.zh.creativecomic

import kotlinx.serialization.Serializable

@Serializable
class ChapterListResponseDto(val data: ChapterListDataDto)
