/*
 * Sends the throwable to Firebase Crashlytics as a non-fatal exception.
 */
package com.garriria.android.extensions

import com.google.firebase.crashlytics.FirebaseCrashlytics

fun Throwable.recordPrintStackTrace(){
    FirebaseCrashlytics.getInstance().recordException(this)
}
