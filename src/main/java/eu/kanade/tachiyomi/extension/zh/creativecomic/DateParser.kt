/*
 * Turns a chapter's onlineAt text into epoch milliseconds, giving 0 instead of throwing on text
 * that does not parse.
 */
package eu.kanade.tachiyomi.extension.zh.creativecomic

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The format of a chapter's onlineAt, e.g. "2024-03-01 12:00:00", in the site's time zone.
 */
object DateFormats {
    /**
     * A new instance is made per call, since SimpleDateFormat is not thread-safe.
     */
    fun dateFormat() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).apply {
        timeZone = TimeZone.getTimeZone("Asia/Taipei")
    }
}

object DateParser {
    /**
     * Epoch milliseconds of text, or 0 when it does not parse.
     */
    fun parse(format: SimpleDateFormat, text: String): Long = try {
        format.parse(text)?.time ?: 0L
    } catch (e: ParseException) {
        0L
    }
}
