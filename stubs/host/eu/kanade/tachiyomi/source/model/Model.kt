// Stand-in for the host app's source model (SManga, SChapter, Page, MangasPage), which no registry
// serves: only the members that this source uses.
package eu.kanade.tachiyomi.source.model

class SManga private constructor() {
    /**
     * Empty here, whereas the host's SManga throws if url or title is read before being set.
     */
    var url = ""
    var title = ""
    var author: String? = null
    var description: String? = null
    var genre: String? = null
    var status = 0
    var thumbnail_url: String? = null

    companion object {
        const val ONGOING = 1
        const val COMPLETED = 2

        fun create() = SManga()
    }
}

class SChapter private constructor() {
    var url = ""
    var name = ""
    var date_upload = 0L

    companion object {
        fun create() = SChapter()
    }
}

class Page(val index: Int, val url: String = "")

class MangasPage(val mangas: List<SManga>, val hasNextPage: Boolean)
