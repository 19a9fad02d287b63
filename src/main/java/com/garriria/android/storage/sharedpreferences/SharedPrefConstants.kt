/*
 * Holds the file name and key strings for the preferences store. PreferencesManager reads and
 * writes its values under these keys.
 */
package com.garriria.android.storage.sharedpreferences

object SharedPrefConstants {
    /**
     * Lookups match the exact string, so renaming the file name or any key leaves values saved
     * under the old string unread.
     */
    const val PREFS_NAME = "com.garriria.android"
    const val IS_FIRST_LOGIN = "IS_FIRST_LOGIN"
    const val IS_SHOW_POLICY_DIALOG = "IS_SHOW_POLICY_DIALOG"
    const val PREFS_LANGUAGE = "prefs_language"
    const val TOTAL_BYTES_RECEIVED = "TOTAL_BYTES_RECEIVED"
    const val LOGIN_REQUEST = "login_request"
    const val LOGIN = "login"
    const val LAST_LOGIN_PHONE_NUMBER = "lastLoginPhoneNumber"
    const val CURRENT_VEHICLE = "currentVehicle"
    const val CO_DRIVER = "coDriver"
    const val BLUETOOTH = "bluetooth"
    const val SELECTED_COUNTRY = "selectedCountry"

    const val COUNTRIES = "COUNTRIES"
    const val CONFIG = "CONFIG"
    const val COOKIES = "cookies"
    const val LAST_SEEN = "LAST_SEEN"
    const val API_HOST = "API_HOST"
    const val SAVE_SIGNATURE = "SAVE_SIGNATURE"
    const val OUT_OF_COMPLIANCE_DATES = "outOfComplianceDates"

}
