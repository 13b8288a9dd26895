/*
 * Turns a deserialized chapter record into an SChapter keyed by its id, joining volume and chapter
 * names and prefixing a lock when the chapter is locked.
 */
package eu.kanade.tachiyomi.extension.zh.creativecomic

import eu.kanade.tachiyomi.source.model.SChapter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChapterDto(
    val id: Int,
    val name: String,
    @SerialName("volName") val volumeName: String,
    val isFree: Int,
    val isBuy: Int,
    val isRent: Int,
    val salesPlan: Int,
    val onlineAt: String,
) {
    fun toSChapter() = SChapter.create().apply {
        url = id.toString()
        var prefix = ""
        // No lock if any of isFree, isBuy or isRent is 1, or salesPlan is 0; e.g. all three 0 with
        // salesPlan 2 gets the lock.
        if (isFree == 1 || isBuy == 1 || isRent == 1 || salesPlan == 0) {
            prefix = ""
        } else {
            prefix = "\uD83D\uDD12" // Lock emoji
        }
        // The qualified name is the DTO's; a bare name here would be the SChapter's own.
        name = "$prefix$volumeName ${this@ChapterDto.name}"
        date_upload = DateParser.parse(DateFormats.dateFormat(), onlineAt)
    }
}
