/*
 * Retrofit call adapter factory that reuses the adapter another factory would choose. When the
 * method carries NormalCookie or SaveCookie, it wraps that adapter in a HostCallAdapter sharing
 * the registration map; otherwise it returns the adapter unchanged.
 */
package com.garriria.android.network

import com.garriria.android.network.annotations.NormalCookie
import com.garriria.android.network.annotations.SaveCookie
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

class HostAdapterFactory(private val registration : MutableMap<Int, Annotation> = mutableMapOf())
    : CallAdapter.Factory() {

    /**
     * Returns the first NormalCookie or SaveCookie in array order, or null when neither is
     * present.
     */
    private fun cookieAnnotation(annotations: Array<Annotation>): Annotation? {
        annotations.forEach { annotation ->
            if (annotation is NormalCookie) return annotation
            else if (annotation is SaveCookie) return annotation
        }
        return null
    }


    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        val cookieAnnotation = cookieAnnotation(annotations)

        // Excludes every HostAdapterFactory so the lookup cannot recurse into itself.
        val list = retrofit.callAdapterFactories().filter { it !is HostAdapterFactory }

        for (i in list.indices) {
            val potentialAdapter = list[i]
                .get(returnType, annotations, retrofit)
            // The first factory in Retrofit's order that accepts this return type wins.
            if (potentialAdapter != null) {
                return if (cookieAnnotation != null) HostCallAdapter(
                    potentialAdapter as CallAdapter<Any, Any?>,
                    registration,
                    cookieAnnotation
                )
                else potentialAdapter
            }
        }
        // Returning null lets Retrofit keep searching its own factory list.
        return null
    }
}
