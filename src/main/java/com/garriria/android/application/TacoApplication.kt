/*
 * Application class marked for Hilt injection; after the generated parent's onCreate runs, it
 * enables Crashlytics crash collection.
 */
package com.garriria.android.application

import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class TacoApplication : Hilt_TacoApplication() {
    override fun onCreate() {
        super.onCreate()
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }
}
