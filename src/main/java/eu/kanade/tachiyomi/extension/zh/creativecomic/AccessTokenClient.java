/*
 * Waits for a page in a WebView to finish loading, reads the accessToken entry from its
 * localStorage through JavaScript, and passes it to Creativecomic.storeAccessToken. It then tears
 * down the WebView and counts down a latch that a waiting thread blocks on.
 */
package eu.kanade.tachiyomi.extension.zh.creativecomic;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.concurrent.CountDownLatch;

import kotlin.text.StringsKt;

public final class AccessTokenClient extends WebViewClient {
    final WebView webView;
    final Creativecomic source;
    final CountDownLatch latch;

    AccessTokenClient(WebView webView, Creativecomic source, CountDownLatch latch) {
        this.webView = webView;
        this.source = source;
        this.latch = latch;
    }

    // The token comes back from the page's localStorage as a JSON string, so the quotes are stripped.
    public static void handleToken(WebView webView, Creativecomic source, CountDownLatch latch, String token) {
        webView.stopLoading();
        webView.destroy();
        String finalToken = StringsKt.removeSurrounding(token, "\"");
        Creativecomic.storeAccessToken(source, finalToken);
        // Counted down last, so a thread waiting on the latch resumes only after the token is
        // stored.
        latch.countDown();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        view.evaluateJavascript("window.localStorage.getItem('accessToken')", it -> handleToken(webView, source, latch, it));
    }
}
