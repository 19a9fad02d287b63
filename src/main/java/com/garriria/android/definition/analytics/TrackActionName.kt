/*
 * Runtime-retained annotation that marks a String parameter as holding one of the action values
 * below.
 */
package com.garriria.android.definition.analytics

@Retention(AnnotationRetention.RUNTIME)
annotation class TrackActionName {
    companion object {
        const val API_SUCCESS = "apisuccess"
        const val API_FAILED = "apifailed"
        const val CLICKED = "clicked"
        const val NONE = ""
    }
}
