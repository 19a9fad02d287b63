/*
 * Wraps a call adapter so that each adapted request first records its method's cookie annotation
 * in the shared map.
 */
package com.garriria.android.network

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

class HostCallAdapter<RETURN_TYPE>(
    private val adapter: CallAdapter<Any, RETURN_TYPE>,
    private val registration: MutableMap<Int, Annotation>,
    private val annotation: Annotation
) : CallAdapter<Any, RETURN_TYPE> {

    override fun responseType(): Type {
        return adapter.responseType()
    }

    override fun adapt(call: Call<Any>): RETURN_TYPE {
        // Keyed by RequestIdentifier, so a repeated URL and method overwrite the earlier entry.
        registration.put(RequestIdentifier.identify(call.request()), annotation)
        return adapter.adapt(call)
    }
}
