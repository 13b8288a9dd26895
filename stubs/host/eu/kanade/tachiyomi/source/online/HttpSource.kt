// Stand-in for the host app's HttpSource, which no registry serves: what a source overrides, and
// the calls the host makes for each job. Each call builds the source's request, runs it on the
// source's client, fails on a non-2xx answer and hands the response to the source's parse method.
package eu.kanade.tachiyomi.source.online

import eu.kanade.tachiyomi.network.NetworkHelper
import eu.kanade.tachiyomi.source.model.MangasPage
import eu.kanade.tachiyomi.source.model.Page
import eu.kanade.tachiyomi.source.model.SChapter
import eu.kanade.tachiyomi.source.model.SManga
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

abstract class HttpSource {
    abstract val name: String
    abstract val lang: String
    abstract val baseUrl: String

    /**
     * Each source gets its own NetworkHelper here, whereas the host injects one shared helper.
     */
    protected val network = NetworkHelper()

    open val client: OkHttpClient
        get() = network.client

    protected abstract fun popularMangaRequest(page: Int): Request
    protected abstract fun popularMangaParse(response: Response): MangasPage
    protected abstract fun searchMangaRequest(page: Int, query: String): Request
    protected abstract fun searchMangaParse(response: Response): MangasPage
    protected abstract fun mangaDetailsRequest(manga: SManga): Request
    protected abstract fun mangaDetailsParse(response: Response): SManga
    protected abstract fun chapterListRequest(manga: SManga): Request
    protected abstract fun chapterListParse(response: Response): List<SChapter>
    protected abstract fun pageListRequest(chapter: SChapter): Request
    protected abstract fun pageListParse(response: Response): List<Page>
    protected abstract fun imageUrlRequest(page: Page): Request
    protected abstract fun imageUrlParse(response: Response): String

    fun getPopularManga(page: Int) = call(popularMangaRequest(page), ::popularMangaParse)
    fun getSearchManga(page: Int, query: String) = call(searchMangaRequest(page, query), ::searchMangaParse)
    fun getMangaDetails(manga: SManga) = call(mangaDetailsRequest(manga), ::mangaDetailsParse)
    fun getChapterList(manga: SManga) = call(chapterListRequest(manga), ::chapterListParse)
    fun getPageList(chapter: SChapter) = call(pageListRequest(chapter), ::pageListParse)
    fun getImageUrl(page: Page) = call(imageUrlRequest(page), ::imageUrlParse)

    /**
     * Blocks the calling thread, whereas the host's HttpSource runs these jobs through Observables
     * or suspend functions.
     */
    private fun <T> call(request: Request, parse: (Response) -> T): T =
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP error ${response.code}")
            parse(response)
        }
}
