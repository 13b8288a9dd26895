// Stand-in for the host app's network layer, which no registry serves: its shared client and GET.
// Setting: with the system property "site.address" (e.g. http://127.0.0.1:8080) set, every request
// goes to that address, path and query kept; unset, requests go where the source says.
package eu.kanade.tachiyomi.network

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class NetworkHelper {
    val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request()
            val site = System.getProperty("site.address")?.toHttpUrl()
                ?: return@addInterceptor chain.proceed(request)
            val url = request.url.newBuilder().scheme(site.scheme).host(site.host).port(site.port).build()
            chain.proceed(request.newBuilder().url(url).build())
        }
        .build()
}

/**
 * Sets no headers or cache control, unlike the host's GET, which adds default ones.
 */
fun GET(url: String): Request = Request.Builder().url(url).build()
