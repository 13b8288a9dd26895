/*
 * Serves the host's jobs from the site's JSON API. Each request method builds a GET under apiUrl
 * from the id kept in url, and each parse method decodes the "data" envelope through the DTOs.
 * Requests go out on client, whose interceptor is given this source. interceptRequest sends
 * accessToken as a Bearer token, first loading the site's page in a WebView when the token is
 * missing or expired. That fetch needs an Application registered in Injekt.
 */
package eu.kanade.tachiyomi.extension.zh.creativecomic

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import eu.kanade.tachiyomi.network.GET
import eu.kanade.tachiyomi.source.model.MangasPage
import eu.kanade.tachiyomi.source.model.Page
import eu.kanade.tachiyomi.source.model.SChapter
import eu.kanade.tachiyomi.source.model.SManga
import eu.kanade.tachiyomi.source.online.HttpSource
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get
import java.util.Base64
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class Creativecomic : HttpSource() {
    override val name = "Creative Comic"
    override val lang = "zh"
    override val baseUrl = "https://www.creative-comic.tw"
    private val apiUrl = "https://api.creative-comic.tw"

    override val client: OkHttpClient = network.client.newBuilder()
        .addInterceptor(CreativecomicInterceptor(this))
        .build()

    /**
     * ignoreUnknownKeys lets the DTOs name only the fields they read, so extra fields such as the
     * envelope's "code" are skipped.
     */
    private val json = Json { ignoreUnknownKeys = true }

    private inline fun <reified T> Response.parseAs(): T = json.decodeFromString(body!!.string())

    /**
     * Volatile, so a token written on one thread is seen by requests running on another.
     */
    @Volatile
    private var accessToken: String? = null

    private fun bookListUrl(page: Int) = "$apiUrl/book".toHttpUrl().newBuilder()
        .addQueryParameter("page", page.toString())
        .addQueryParameter("rows_per_page", ROWS_PER_PAGE.toString())

    override fun popularMangaRequest(page: Int) = GET(bookListUrl(page).build().toString())

    override fun popularMangaParse(response: Response): MangasPage {
        val result = response.parseAs<PopularResponseDto>().data
        // The page number is read back from the request's own URL. With a total of 12, page 1
        // gives 10 < 12, so there is a next page; page 2 gives 20 < 12, so there is none.
        val page = response.request.url.queryParameter("page")!!.toInt()
        return MangasPage(result.data.map { it.toSManga() }, page * ROWS_PER_PAGE < result.total)
    }

    override fun searchMangaRequest(page: Int, query: String) =
        GET(bookListUrl(page).addQueryParameter("keyword", query).build().toString())

    override fun searchMangaParse(response: Response) = popularMangaParse(response)

    override fun mangaDetailsRequest(manga: SManga) = GET("$apiUrl/book/${manga.url}/info")

    override fun mangaDetailsParse(response: Response) =
        response.parseAs<DetailsResponseDto>().data.toSManga()

    override fun chapterListRequest(manga: SManga) = GET("$apiUrl/book/${manga.url}/chapter")

    override fun chapterListParse(response: Response) =
        response.parseAs<ChapterListResponseDto>().data.chapters.map { it.toSChapter() }

    override fun pageListRequest(chapter: SChapter) = GET("$apiUrl/book/chapter/${chapter.url}")

    override fun pageListParse(response: Response) =
        response.parseAs<PageListResponseDto>().data.chapter.proportion
            .mapIndexed { index, page -> Page(index, page.id.toString()) }

    override fun imageUrlRequest(page: Page) = GET("$apiUrl/book/chapter/image/${page.url}")

    override fun imageUrlParse(response: Response) =
        response.parseAs<ImageUrlResponseDto>().data.key

    private fun hasExpired(token: String): Boolean {
        // The payload is the second dot-separated part, and Java's URL decoder accepts it without
        // padding.
        val payload = String(Base64.getUrlDecoder().decode(token.split(".")[1]))
        // exp is in seconds and is compared with milliseconds / 1000. A token whose exp equals now
        // already counts as expired.
        return json.decodeFromString<JWTClaims>(payload).expiry <= System.currentTimeMillis() / 1000
    }

    /** Loads the site's page in a WebView, whose AccessTokenClient stores the page's token. */
    private fun fetchAccessToken() {
        val latch = CountDownLatch(1)
        // A WebView must be created and used on the main thread, so its setup is posted there. The
        // caller must therefore be another thread, or await would block the very looper that runs
        // this.
        Handler(Looper.getMainLooper()).post {
            val webView = WebView(Injekt.get<Application>())
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.webViewClient = AccessTokenClient(webView, this, latch)
            webView.loadUrl(baseUrl)
        }
        // After TOKEN_TIMEOUT_SECONDS this returns even if no token arrived.
        latch.await(TOKEN_TIMEOUT_SECONDS, TimeUnit.SECONDS)
    }

    companion object {
        private const val ROWS_PER_PAGE = 10
        private const val TOKEN_TIMEOUT_SECONDS = 30L

        @JvmStatic
        fun storeAccessToken(source: Creativecomic, token: String) {
            source.accessToken = token
        }

        @JvmStatic
        fun interceptRequest(source: Creativecomic, chain: Interceptor.Chain): Response {
            val token = source.accessToken
            if (token == null || source.hasExpired(token)) source.fetchAccessToken()
            // Reads accessToken again rather than token, so a freshly fetched one is sent.
            // header() replaces any Authorization header already present.
            val request = chain.request().newBuilder().header("Authorization", "Bearer ${source.accessToken}").build()
            return chain.proceed(request)
        }
    }
}
