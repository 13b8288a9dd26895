// Stand-in for the site's page in a WebView, which Robolectric's WebView does not run: a shadow of
// WebView (register it with @Config(shadows = [SitePageShadow::class])). On loadUrl it gets a new
// token from the site stand-in, as the page's script stores one in localStorage, then reports the
// page finished to the WebViewClient; the localStorage read through evaluateJavascript answers with
// that token as a JSON string.
package site

import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebView
import eu.kanade.tachiyomi.network.GET
import eu.kanade.tachiyomi.network.NetworkHelper
import kotlinx.serialization.json.JsonPrimitive
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

@Implements(WebView::class)
class SitePageShadow : ShadowWebView() {
    private var storedToken: String? = null

    @Implementation
    override fun loadUrl(url: String) {
        // A real WebView loads asynchronously and calls its client back later. Here the token
        // fetch and the page-load callbacks finish before loadUrl returns.
        storedToken = NetworkHelper().client.newCall(GET("${url.trimEnd('/')}/token")).execute().use { it.body!!.string() }
        performSuccessfulPageLoadClientCallbacks()
        super.loadUrl(url)
    }

    @Implementation
    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        super.evaluateJavascript(script, callback)
        if (script == "window.localStorage.getItem('accessToken')") {
            // Answered at once and only for this one script, whereas a real WebView runs any
            // script and answers later.
            callback?.onReceiveValue(JsonPrimitive(storedToken).toString())
        }
    }

    companion object {
        /**
         * Runs a host call off the main thread, as the host does, while the main looper runs what
         * the call posts to it (Robolectric's looper runs posted work only when idled).
         */
        fun <T> runAsHost(call: () -> T): T {
            val executor = Executors.newSingleThreadExecutor()
            try {
                val result = executor.submit(Callable(call))
                while (!result.isDone) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(10)
                }
                return result.get()
            } catch (e: ExecutionException) {
                throw e.cause!!
            } finally {
                executor.shutdown()
            }
        }
    }
}
