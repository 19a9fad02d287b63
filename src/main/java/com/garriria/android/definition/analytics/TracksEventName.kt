/*
 * Runtime-retained annotation that marks a String parameter as holding one of the event names
 * below.
 */
package com.garriria.android.definition.analytics

@Retention(AnnotationRetention.RUNTIME)
annotation class TracksEventName {
    companion object {
        const val CALL_API = "callApi"
        const val SCREEN_VISIT = "screenVisit"
        const val VIEW_CLICKED = "viewClicked"
        const val NONE = ""
    }
}
