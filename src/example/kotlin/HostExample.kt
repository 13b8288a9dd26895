/*
 * Plays the host once and prints each result. The source class comes from the manifest by
 * reflection, site.address sends every request to a local SiteServer, and each job runs through
 * runAsHost so that the token fetch, which posts its WebView work to the main looper, can finish.
 * The page step takes its chapter from the chapter list fetched just before it.
 */
import android.app.Application
import eu.kanade.tachiyomi.source.model.SManga
import eu.kanade.tachiyomi.source.model.SChapter
import eu.kanade.tachiyomi.source.online.HttpSource
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.w3c.dom.Element
import site.SitePageShadow
import site.SitePageShadow.Companion.runAsHost
import site.SiteServer
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.addSingleton
import java.io.File
import javax.xml.parsers.DocumentBuilderFactory

/**
 * Plays the host, under Robolectric: finds the source class in the extension's manifest, creates it
 * and calls every job against the site stand-in, printing what comes back.
 * Run: mvn -B -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SitePageShadow::class])
class HostExample {
    @Test
    fun run() {
        // fetchAccessToken builds its WebView from Injekt.get<Application>(), so this must be
        // registered before the first job runs.
        Injekt.addSingleton<Application>(RuntimeEnvironment.getApplication())
        SiteServer().use { site ->
            System.setProperty("site.address", site.address)
            val source = loadSource()
            println("source: ${source.name} (${source.lang}), ${source.javaClass.name}")

            // hasNextPage is page * 10 < total. With a total of 12, page 1 gives 10 < 12, which is
            // true, and page 2 gives 20 < 12, which is false.
            for (page in 1..2) {
                val result = runAsHost { source.getPopularManga(page) }
                if (page == 1) println("access token, from the site's page through the WebView: ${site.lastToken?.take(20)}...")
                println("popular page $page (next page: ${result.hasNextPage}):")
                result.mangas.forEach { println("  ${it.url}  ${it.title}  ${it.thumbnail_url}") }
            }
            // The server matches the keyword as a case-insensitive substring of each name. A
            // keyword found in no name gives 0 found and, since 10 < 0 is false, no next page.
            for (query in listOf("星", "不存在")) {
                val result = runAsHost { source.getSearchManga(1, query) }
                println("search \"$query\": ${result.mangas.size} found (next page: ${result.hasNextPage})")
                result.mangas.forEach { println("  ${it.url}  ${it.title}") }
            }

            val comic = SManga.create().apply { url = "101" }
            val details = runAsHost { source.getMangaDetails(comic) }
            println("details of ${comic.url}: ${details.title}")
            println("  author: ${details.author}; genre: ${details.genre}; status: ${details.status}")
            println("  ${details.description}")

            val chapters = runAsHost { source.getChapterList(comic) }
            println("chapters of ${comic.url}:")
            chapters.forEach { println("  ${it.url}  ${it.name}  uploaded ${it.date_upload}") }

            // first() throws NoSuchElementException if the comic has no chapters.
            val chapter: SChapter = chapters.first()
            val pages = runAsHost { source.getPageList(chapter) }
            println("pages of chapter ${chapter.url}:")
            pages.forEach { page ->
                println("  #${page.index}  page ${page.url}  image ${runAsHost { source.getImageUrl(page) }}")
            }
        }
        System.clearProperty("site.address")
    }

    /** As the host does: the class named by the manifest's meta-data, created by reflection. */
    private fun loadSource(): HttpSource {
        // The path is relative to the working directory, so the run must start at the project
        // root.
        val manifest = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(File("src/main/AndroidManifest.xml")).documentElement
        val metaData = manifest.getElementsByTagName("meta-data")
        val className = (0 until metaData.length).map { metaData.item(it) as Element }
            .first { it.getAttribute("android:name") == "tachiyomi.extension.class" }
            .getAttribute("android:value")
        // A value starting with a dot is appended to the package attribute: package a.b with value
        // .C gives a.b.C.
        val fullName = if (className.startsWith(".")) manifest.getAttribute("package") + className else className
        return Class.forName(fullName).getDeclaredConstructor().newInstance() as HttpSource
    }
}
