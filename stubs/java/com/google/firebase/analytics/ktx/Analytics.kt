// Stand-in for Firebase Analytics' Kotlin extension `Firebase.analytics`: not the real library.
// Every access returns the one FirebaseAnalytics stand-in, which writes events to android.util.Log.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val instance = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics
    get() = instance
