/*
 * Holds one language option: its native and English names, an app code, an API locale code and a
 * nullable, mutable selection flag.
 */
package com.garriria.android.utils

data class AppLanguage(
    val language_native_name: String,
    val language_english_name: String,
    val language_code: String,
    val language_code_for_API: String,
    var selected: Boolean? = false
)
