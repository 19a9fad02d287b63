/*
 * Logs a Firebase Analytics event with the action, an optional view and API name, and the stored
 * user's email when one exists.
 */
package com.garriria.android.extensions

import android.os.Bundle

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.garriria.android.definition.analytics.TrackActionName
import com.garriria.android.definition.analytics.TracksEventName
import com.garriria.android.storage.sharedpreferences.PreferencesManager

fun logEvent(
    @TracksEventName eventsName: String,
    @TrackActionName action: String,
    viewName: String? = null,
    apiName: String? = null
) {
    val bundle = Bundle()
    // The email is added only when both the preferences instance and a saved login are present.
    PreferencesManager.instance?.getLogin()?.let { loginRes ->
        loginRes.user.email.let { bundle.putString("email", it) }
    }

    bundle.putString("action", action)
    // Null names leave their keys out of the bundle.
    viewName?.let { bundle.putString("view", it) }
    apiName?.let { bundle.putString("apiName", it) }
    Firebase.analytics.logEvent(eventsName, bundle)
}
