/*
 * Checks each job against a fresh SiteServer per test. setUp points the network layer at the
 * server through site.address and builds a new source; each job runs through runAsHost, and the
 * results are compared with the catalogue's data. The token tests seed the source through
 * storeAccessToken and then read the server's lastToken.
 */
package eu.kanade.tachiyomi.extension.zh.creativecomic

import android.app.Application
import eu.kanade.tachiyomi.source.model.Page
import eu.kanade.tachiyomi.source.model.SChapter
import eu.kanade.tachiyomi.source.model.SManga
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import site.SitePageShadow
import site.SitePageShadow.Companion.runAsHost
import site.SiteServer
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.addSingleton
import java.io.IOException

/**
 * The six jobs, called on a new Creativecomic as the host calls them, against the site stand-in:
 * the source starts with no token, so each call gets one through the WebView and AccessTokenClient
 * first (the site answers 401 otherwise).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SitePageShadow::class])
class CreativecomicTest {
    private lateinit var site: SiteServer
    private lateinit var source: Creativecomic

    /**
     * Injekt must hold the Application before any job fetches a token. A new source per test
     * starts without a token.
     */
    @Before
    fun setUp() {
        site = SiteServer()
        System.setProperty("site.address", site.address)
        Injekt.addSingleton<Application>(RuntimeEnvironment.getApplication())
        source = Creativecomic()
    }

    @After
    fun tearDown() {
        // Cleared so that a later test without a server is not redirected.
        System.clearProperty("site.address")
        site.close()
    }

    private fun comic(id: Int) = SManga.create().apply { url = id.toString() }

    @Test
    fun popularListsTheCatalogueInPages() {
        val first = runAsHost { source.getPopularManga(1) }
        // Ten rows per page: page 1 holds ids 101 to 110. With 12 comics, 10 < 12 gives a next
        // page, while page 2 gives 20 < 12, so there is none.
        assertEquals((101..110).map(Int::toString), first.mangas.map { it.url })
        assertEquals("星河旅人", first.mangas[0].title)
        assertEquals("https://img.example.test/101.jpg", first.mangas[0].thumbnail_url)
        assertTrue(first.hasNextPage)

        val last = runAsHost { source.getPopularManga(2) }
        assertEquals(listOf("111", "112"), last.mangas.map { it.url })
        assertFalse(last.hasNextPage)
    }

    @Test
    fun searchFindsComicsByKeyword() {
        val found = runAsHost { source.getSearchManga(1, "星") }
        // Three names contain the keyword, and 10 < 3 is false, so there is no next page.
        assertEquals(listOf("星河旅人", "星光偶像", "星空烘焙坊"), found.mangas.map { it.title })
        assertFalse(found.hasNextPage)
    }

    @Test
    fun detailsOfAComic() {
        val manga = runAsHost { source.getMangaDetails(comic(101)) }
        assertEquals("星河旅人", manga.title)
        assertEquals("林曉, 陳風", manga.author)
        assertEquals("少年駕著舊飛船穿越星河。", manga.description)
        assertEquals("科幻, 冒險, 熱血", manga.genre)
        // Expects ONGOING, which toSManga gives for any completed value other than 1.
        assertEquals(SManga.ONGOING, manga.status)
    }

    @Test
    fun chapterListInResponseOrder() {
        val chapters = runAsHost { source.getChapterList(comic(101)) }
        assertEquals(listOf("1001", "1002", "1003"), chapters.map { it.url })
        assertEquals(listOf("第一卷 第1話 出發", "第一卷 第2話 星港", "\uD83D\uDD12第一卷 第3話 迷航"), chapters.map { it.name })
        assertEquals(1709265600000L, chapters[0].date_upload)
    }

    @Test
    fun pageListOfAChapter() {
        val pages = runAsHost { source.getPageList(SChapter.create().apply { url = "1001" }) }
        assertEquals(listOf(0, 1, 2), pages.map { it.index })
        assertEquals(listOf("50001", "50002", "50003"), pages.map { it.url })
    }

    @Test
    fun imageUrlIsThePageKey() {
        assertEquals("https://img.example.test/page/50002.jpg", runAsHost { source.getImageUrl(Page(1, "50002")) })
    }

    @Test
    fun expiredTokenIsReplacedBeforeTheRequest() {
        // An exp sixty seconds in the past makes hasExpired true. A new token is therefore fetched
        // through the WebView, and the server never sees the old one.
        val expired = site.issueToken(expiresAt = System.currentTimeMillis() / 1000 - 60)
        Creativecomic.storeAccessToken(source, expired)
        runAsHost { source.getPopularManga(1) }
        assertNotEquals(expired, site.lastToken)
    }

    @Test
    fun validTokenIsSentAsItIs() {
        // The default exp is an hour ahead, so no fetch happens and the same token reaches the
        // server.
        val token = site.issueToken()
        Creativecomic.storeAccessToken(source, token)
        runAsHost { source.getPopularManga(1) }
        assertEquals(token, site.lastToken)
    }

    @Test
    fun unknownComicIdFailsTheCall() {
        // The server answers 404 for an id missing from the catalogue. HttpSource's call turns
        // that into an IOException, and runAsHost rethrows it unwrapped from the
        // ExecutionException.
        assertThrows(IOException::class.java) { runAsHost { source.getMangaDetails(comic(999)) } }
    }

    @Test
    fun requiredFieldMissingFailsTheParse() {
        val json = Json { ignoreUnknownKeys = true }
        assertThrows(SerializationException::class.java) {
            // data lacks the required "chapter" field, so decoding throws even with
            // ignoreUnknownKeys.
            json.decodeFromString<PageListResponseDto>("""{"code":0,"data":{}}""")
        }
    }
}
