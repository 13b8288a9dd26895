/*
 * Tests the mapping rules of ChapterDto.toSChapter and DetailsDto.toSManga directly, with no
 * server, WebView or Robolectric.
 */
package eu.kanade.tachiyomi.extension.zh.creativecomic

import eu.kanade.tachiyomi.source.model.SManga
import org.junit.Assert.assertEquals
import org.junit.Test

class DtoRulesTest {
    /**
     * The defaults give the locked case. Each assertion below changes one argument and expects no
     * prefix.
     */
    private fun chapter(isFree: Int = 0, isBuy: Int = 0, isRent: Int = 0, salesPlan: Int = 1, onlineAt: String = "2024-03-01 12:00:00") =
        ChapterDto(7, "Ch 3", "Vol 1", isFree, isBuy, isRent, salesPlan, onlineAt).toSChapter()

    @Test
    fun lockPrefixOnlyWhenNothingOpensTheChapter() {
        assertEquals("Vol 1 Ch 3", chapter(isFree = 1).name)
        assertEquals("Vol 1 Ch 3", chapter(isBuy = 1).name)
        assertEquals("Vol 1 Ch 3", chapter(isRent = 1).name)
        assertEquals("Vol 1 Ch 3", chapter(salesPlan = 0).name)
        assertEquals("\uD83D\uDD12Vol 1 Ch 3", chapter().name)
    }

    @Test
    fun uploadDateIsReadInTheSiteTimeZone() {
        // A Taipei time of 12:00:00 is 04:00:00 UTC, eight hours earlier, and that is what
        // 1709265600000 encodes.
        assertEquals(1709265600000L, chapter().date_upload)
        // Text that does not parse, such as "soon", gives 0.
        assertEquals(0L, chapter(onlineAt = "soon").date_upload)
    }

    private fun manga(status: Int, tags: List<GenreDto>) =
        DetailsDto("t", "d", "i", listOf(AuthorDto("a")), GenreDto("Action"), tags, status).toSManga()

    @Test
    fun statusAndGenre() {
        assertEquals(SManga.COMPLETED, manga(1, emptyList()).status)
        assertEquals(SManga.ONGOING, manga(0, emptyList()).status)
        assertEquals("Action, Comedy, Drama", manga(0, listOf(GenreDto("Comedy"), GenreDto("Drama"))).genre)
        assertEquals("Action, ", manga(0, emptyList()).genre)
    }
}
