/*
 * Builds a request key as the URL hash plus 31 times the method hash, so an equal URL and method
 * always give an equal key.
 */
package com.garriria.android.network

import okhttp3.Request

object RequestIdentifier {
    @JvmStatic
    fun identify(request: Request): Int {
        var result = request.url.hashCode()
        result += request.method.hashCode() * 31
        return result
    }
}
