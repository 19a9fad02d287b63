/*
 * OkHttp interceptor that adds a Bearer Authorization header to requests whose identifier maps to
 * a NormalCookie annotation in the registration map. The token is the first entry returned by
 * getCookies. Any other request is passed on unchanged.
 */
package com.garriria.android.network.interceprator

import com.garriria.android.network.RequestIdentifier
import com.garriria.android.network.annotations.NormalCookie
import com.garriria.android.storage.sharedpreferences.PreferencesManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor(
    private val preferenceManager: PreferencesManager?,
    private val registration: Map<Int, Annotation>
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val builder: Request.Builder
        // An identifier missing from the map gives null, which matches no branch, so the request
        // is left as it is.
        when (registration[RequestIdentifier.identify(request)]) {
            is NormalCookie -> {
                builder = request.newBuilder()
                // If preferenceManager is null or holds no cookies, the interpolated header reads
                // "Bearer null".
                builder.addHeader("Authorization", "Bearer ${preferenceManager?.getCookies()?.firstOrNull()}")
                request = builder.build()
            }
        }
        return chain.proceed(request)
    }
}
