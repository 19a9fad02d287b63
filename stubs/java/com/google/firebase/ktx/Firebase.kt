// Stand-in for Firebase's Kotlin entry point com.google.firebase.ktx.Firebase: not the real library.
// An empty object; the analytics extension (com.google.firebase.analytics.ktx) hangs off it.
package com.google.firebase.ktx

object Firebase
