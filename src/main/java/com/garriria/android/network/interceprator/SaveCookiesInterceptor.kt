/*
 * OkHttp interceptor that lets the request run first, then checks the registration map. For
 * requests marked SaveCookie, it joins every value of the response's token header into one string
 * and passes it to setCookies as a one-entry set. With the default empty map no request matches,
 * so nothing is saved. The response is returned unchanged either way.
 */
package com.garriria.android.network.interceprator

import com.garriria.android.network.RequestIdentifier
import com.garriria.android.network.annotations.SaveCookie
import com.garriria.android.storage.sharedpreferences.PreferencesManager
import okhttp3.Interceptor
import okhttp3.Response

class SaveCookiesInterceptor(
    private val preferenceManager: PreferencesManager,
    private val registration: Map<Int, Annotation> = mutableMapOf(),
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // proceed must run before the lookup because the token is read from the response headers.
        val response = chain.proceed(request)
        when (registration[RequestIdentifier.identify(request)]) {
            is SaveCookie -> {

                val cookies = response.headers("token")
                processCookie(cookies)

            }
        }
        return response

    }

    private fun processCookie(cookies: List<String>) {
        val set = HashSet<String>()
        var cookie: StringBuilder = StringBuilder()
        // Values are joined with no separator; if the header is absent, the set still gets one
        // entry and setCookies is still called.
        for (line: String in cookies) {
            cookie.append(line)
        }
        set.add(cookie.toString())

        preferenceManager.setCookies(set)
    }


}
