package com.garriria.android.network.interceprator

import com.garriria.android.storage.sharedpreferences.PreferencesManager
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Points the requests at the API host stored in the preferences (e.g. "http://127.0.0.1:8090"):
 * scheme, host and port are taken from it and the path stays. With no host stored, or one that is
 * not a URL, the request goes out unchanged.
 */
class HostInterceptor(
    private val preferenceManager: PreferencesManager
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val host = preferenceManager.getApiHost()?.toHttpUrlOrNull()
            ?: return chain.proceed(request)
        val url = request.url.newBuilder()
            .scheme(host.scheme)
            .host(host.host)
            .port(host.port)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
