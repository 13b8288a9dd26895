package eu.kanade.tachiyomi.extension.zh.creativecomic;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * OkHttp interceptor that passes every request chain to Creativecomic.interceptRequest together
 * with the source it was built with.
 */
public final class CreativecomicInterceptor implements Interceptor {
    final Creativecomic source;

    public CreativecomicInterceptor(Creativecomic source) {
        this.source = source;
    }

    public final Response intercept(Interceptor.Chain chain) {
        return Creativecomic.interceptRequest(this.source, chain);
    }
}
