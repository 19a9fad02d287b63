/*
 * Supplies a fixed two-entry language list and picks a default display name by matching it against
 * the device's current default locale.
 */
@file:JvmName("AppLanguageKt")

package com.garriria.android.utils

import java.util.Locale

fun getLanguageList(): List<AppLanguage> {
    val languageList: ArrayList<AppLanguage> = arrayListOf()
    languageList.add(AppLanguage("English US", "English US", "us", "en_US"))
    languageList.add(AppLanguage("Português", "Portuguese", "pt", "pt_PT"))
    return languageList
}

fun getDefaultLanguageName(): String {
    val languageList = getLanguageList()
    // Returns the first entry whose language_code contains the device's lowercased country, its
    // language or its display country. For example, with a pt_BR locale the "us" entry fails every
    // test and "pt" then matches on the language, giving "Português". With no match the result is
    // "English", which is not a native name in the list.
    return languageList.firstOrNull { language ->
        language.language_code.contains(Locale.getDefault().country.lowercase(Locale.ENGLISH)) ||
                language.language_code.contains(Locale.getDefault().language) ||
                language.language_code.contains(Locale.getDefault().displayCountry)
    }?.language_native_name
        ?: "English"
}
