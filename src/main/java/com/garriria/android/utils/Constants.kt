/*
 * Collects compile-time constants shared across the app: UI timings, keys for saved state,
 * fragment results, intents and preferences, table column indices, date and log patterns, server
 * base addresses with relative API paths, request method names, navigation routes, HTTP header
 * parts and expected server reply text. Nothing here holds state, and every member except the two
 * private credential parts is public. String keys must stay unchanged once data has been stored or
 * passed under them, because readers match them by value.
 */
package com.garriria.android.utils

object Constants {
    //Buttons
    const val BUTTON_PRESS_RIPPLE_STATE_MS = 100L

    //TextField
    const val INPUT_ERROR_DELAY = 2500L
    const val INPUT_ERROR_DEFAULT = ""
    const val TEXT_FIELD_ERROR_DELAY = 3000L

    //Service
    const val SERVICE_TIME_OUT = 1L
    const val SERVICE_WRITE_READ_TIME = 60L

    //Form
    const val PRIVACY_LOCATION = "file:///android_asset/html/privacy.html"
    /**
     * Both legal pages are file URLs under android_asset, which resolves to the app's bundled
     * assets folder, so they load without a network.
     */
    const val TOS_LOCATION = "file:///android_asset/html/tos.html"

    //Selected Items
    const val HOMESCREEN_SELECTED_OPTION = "HOMESCREEN_SELECTED_OPTION"
    const val MENU_DEFAULT_ID = 0

    //Splash Screen
    const val SPLASHSCREEN_DELAY_MS = 500L
    const val SPLASHSCREEN_BUTTON_DELAY_MS = 1500L
    const val SPLASHSCREEN_DEFAULT_DELAY_MS = 0L
    const val SPLASHSCREEN_SHOW_LOGO_STATE = "SPLASHSCREEN_SHOW_LOGO_STATE"
    const val SPLASHSCREEN_SHOW_BUTTONS_STATE = "SPLASHSCREEN_SHOW_BUTTONS_STATE"

    //Loader
    const val PROGRESS_LOADER_DIM = 0.0f

    //Animations
    const val FADE_DURATION = 300L
    const val BOTTOM_SHEET_DELAY = 100L

    //Default indexes
    const val PREFERENCES_DEFAULT_INDEX = -1
    const val NETWORK_MODEL_DEFAULT_INDEX = 0
    const val TABLE_DEFAULT_INDEX = 0
    const val SELECTABLE_LIST_DEFAULT_INDEX = 0

    //Date Pattern en_GB
    const val DAY_NUMBER_PATTERN = "dd"
    const val DAY_OF_WEEK_PATTERN = "EEEE"
    const val MONTH_PATTERN = "LLL"
    const val CURRENT_DATE_FORMAT = "dd/MM/yyyy"

    //Log formats
    const val LOG_FORMAT_CURRENT_DATE = "yyyy-MM-dd HH:mm:ss.SSS"
    const val LOG_FORMAT_TIME = "HH:mm:ss"

    //Exception
    const val EXCEPTION_GENERIC = "EldException"
    const val EXCEPTION_PARSE = "Forbidden parse"
    const val GENERIC_ERROR = "An unexpected error occurred, try again later."
    const val DEFAULT_ERROR_TAG = "Error"

    //Constant
    const val ENCRYPTED_SP_REPOSITORY = "EC_ELD_SP"
    const val ACCESS_FRAGMENT_BUTTON_ID = "ACCESS_FRAGMENT_BUTTON_ID"
    const val ACCESS_OPEN_DRIVER_SPECIFICATIONS = "ACCESS_OPEN_DRIVER_SPECIFICATIONS"
    const val ACCESS_CARRIER_LIST_STATE = "ACCESS_CARRIER_LIST_STATE"
    const val DOWNLOAD_LOG_DATE_FORMAT = "yyyy-MM-dd"
    /**
     * The trailing space separates the scheme word from the credentials when the two are
     * concatenated into a header value.
     */
    const val AUTHORIZATION_BASIC = "Basic "
    const val APP_SETTINGS_SCHEME = "package"

    //Images
    const val IMAGE_PREFIX = "IMG_"
    const val IMAGE_SUFFIX = ".jpg"

    //Notifications
    const val DEFAULT_NOTIFICATION_NUMBER = 0
    const val MAX_NOTIFICATION_NUMBER = 99
    const val MAX_NOTIFICATION_SYMBOL = "+"

    //HomeScreen Flow
    const val HOMESCREEN_SELECTED_FRAGMENT = "HOMESCREEN_SELECTED_FRAGMENT"
    const val HOMESCREEN_GENERIC_FRAGMENT = "HOMESCREEN_GENERIC_FRAGMENT"
    const val HOMESCREEN_EDIT_EVENT_MODEL = "HOMESCREEN_EDIT_EVENT_MODEL"
    const val HOMESCREEN_IS_EDIT_EVENT = "HOMESCREEN_IS_EDIT_EVENT"
    const val HOMESCREEN_DEFAULT_FRAGMENT = 0

    //HomeScreen Fragment Results
    const val FRAGMENT_REGISTER_SELECTABLE_RC = "FRAGMENT_REGISTER_SELECTABLE_RC"
    /**
     * The string value differs from the constant's name. Fragment result keys match by value, so
     * code that sets and code that listens for this result must both use this constant rather than
     * a literal.
     */
    const val FRAGMENT_DAILY_DETAIL_DEPENDANT_RC = "FRAGMENT_NEW_EVENT_RC"
    const val FRAGMENT_CARRIER_RC = "FRAGMENT_CARRIER_RC"
    const val FRAGMENT_REGISTER_VALIDATE_INPUT = "FRAGMENT_REGISTER_VALIDATE_INPUT"
    const val FRAGMENT_DAILY_DETAIL_REFRESH_DATA = "FRAGMENT_DAILY_DETAIL_REFRESH_DATA"
    const val FRAGMENT_CARRIER_CLEAN_DATA = "FRAGMENT_CARRIER_CLEAN_DATA"

    //Fragment Results
    const val FIRST_CYCLE_SELECTED = "FIRST_CYCLE_SELECTED"
    const val SECOND_CYCLE_SELECTED = "SECOND_CYCLE_SELECTED"
    const val SELECTED_CYCLE_ID = "SELECTED_CYCLE_ID"

    //Default values
    const val PARCELABLE_DEFAULT_CONTENTS = 0
    const val CHILD_BASE_INDEX = 0
    const val DATABASE_KEY_DEFAULT_INDEX = 0
    const val DEFAULT_REQUEST_ID = 10

    //Fragment Control
    const val TIME_PICKER_TAG = "TIME_PICKER_TAG"

    //View constants
    const val SPANNABLE_START = 0
    const val SPANNABLE_FLAG = 0
    const val HIDE_KEYBOARD_FLAG = 0
    /**
     * Hexadecimal literal equal to 100 in decimal.
     */
    const val MINUTES_DIVIDER = 0x64

    //DVIR
    const val DVIR_STATUS_INDEX = 0
    const val DVIR_VEHICLE_INDEX = 1
    const val DVIR_DEFECTS_INDEX = 2
    const val DVIR_CREATION_DATE_INDEX = 3
    const val DVIR_TIME_INDEX = 4
    const val DVIR_ODOMETER_INDEX = 5
    const val DVIR_LOCATION_INDEX = 6
    const val DVIR_NOTES_INDEX = 7

    /**
     * Equals the highest DVIR index, DVIR_NOTES_INDEX (7). RECAP_TABLE_COLUMNS and
     * GENERIC_EVENT_TABLE_COLUMNS follow the same rule, so keep each in step when an index is
     * added.
     */
    const val DVIR_TABLE_COLUMNS = 7

    //Recap
    const val RECAP_DATE_INDEX = 0
    const val RECAP_TIME_INDEX = 1

    const val RECAP_TABLE_COLUMNS = 1

    //Generic Events
    const val GENERIC_EVENT_TIME_INDEX = 0
    const val GENERIC_EVENT_LOCATION_INDEX = 1
    const val GENERIC_EVENT_ODOMETER_INDEX = 2
    const val GENERIC_EVENT_ENGINE_HOURS_INDEX = 3
    const val GENERIC_EVENT_STATUS_INDEX = 4
    const val GENERIC_EVENT_ORIGIN_INDEX = 5
    const val GENERIC_EVENT_NOTES_INDEX = 6
    const val GENERIC_EVENT_TABLE_COLUMNS = 6

    //Time Settings
    const val TOTAL_SECCOND_45_HOURS = (45 * 60) * 60 //2,700 minutes
    const val TOTAL_SECCOND_10HOURS = (10 * 60) * 60 //600 minutes
    const val TOTAL_10H_SECCOND = (10 * 60) * 60 //600 minutes
    const val TOTAL_SECCOND = (24 * 60) * 60 //1,440 minutes
    const val DEFAULT_HOUR_DIVIDER = 60
    const val DEFAULT_TIME_FLOAT_DECIMALS = 2
    const val DEFAULT_TIME_NEW_EVENT = 0.0f
    const val DEFAULT_DAY_HOUR = 24
    const val DEFAULT_EVENT_HOUR = 0
    const val TWELVE_HOUR_MODE_MAX_VALUE = 12
    const val MAX_HOUR_EVENT_DIGITS = 10

    //Speech To Text
    const val SPEECH_TO_TEXT_LANGUAGE = "en-GB"

    //Database
    const val DATABASE_NAME = "APP_DATABASE"
    const val DATABASE_VERSION = 1

    //Common URL
    const val COMMON_URL_PATH = "/"
    const val COUNTRIES_KEY = "countries"
    /**
     * Two-letter ISO 3166 region code.
     */
    const val DEFAULT_COUNTRY = "PL"

    //Server URL
    const val SELECTED_BASE_URL = "selected_base_url"
    const val BASE_URL = "https://fleetusa10.tracker.example/eldappv2/"
    const val TEMP_BASE_URL = "https://etacho.tracker.example/"
    const val TEMP_BASE_HOST = "driverapp-eu.tracker.example"

    //Intent extras
    const val EXTRA_CHANGE_LANGUAGE = "EXTREA_CHANGE_LANGUAGE"
    const val LEGAL_EXTRA = "LEGAL_EXTRA"

    //API paths
    const val LOGIN_PATH = "login/login"
    const val FORGOT_PASSWORD = "login/forgotPassword"
    const val RESET_PASSWORD = "login/passwordReset"
    const val GET_STATE_LIST = "registration/getStateList"
    const val REGISTER_USER_WITH_DOT = "registration/registeruserwithdot"
    const val GET_CARRIER_DETAILS = "carrier/getCarrierDetails"
    const val GET_LOG_SETTINGS = "settings/getLogSettings"
    const val ADD_UPDATE_MOBILE_DRIVER_SETTINGS = "settings/addUpdateMobileDriverSettings"

    //Login
    const val LOGIN_ANDROID_OR_IOS = "1"
    const val LOGIN_DEVICE_TYPE = "android"
    const val DEFAULT_VERSION = "2.0"

    //API methods
    const val REQUEST_OTP_METHOD = "driver_app_request_otp"
    const val MATCH_OTP_METHOD = "driver_app_match_otp"
    const val REGISTER_PIN_METHOD = "driver_app_register_pin"

    const val LOGIN_METHOD = "driver_app_login"
    const val CHANGE_PIN_METHOD = "driver_app_change_pin"
    const val FORGOT_PIN_UPDATE_METHOD = "driver_app_change_pin_login"

    //Routes
    const val SPLASH_SCREEN_ROUTE = "splash_screen"
    const val LOGIN_SCREEN_ROUTE = "login_screen"
    const val REGISTER_PHONE_NUMBER_SCREEN_ROUTE = "register_phone_number_screen_route"
    const val REGISTER_OTP_SCREEN_ROUTE = "register_otp_screen_route"
    const val REGISTER_PIN_SCREEN_ROUTE = "register_pin_screen_route"
    const val REGISTER_FINISH_SCREEN_ROUTE = "register_finish_screen_route"

    //Custom
    const val CONTENT_TYPE = "application/json"
    const val HEADER_AUTHORIZATION = "Authorization"
    const val HEADER_ACCEPT = "Accept"
    private const val API_ACCESS_USERNAME = "YOUR_API_USERNAME"
    private const val API_ACCESS_PASS = "YOUR_API_PASSWORD"
    /**
     * Joins the two private parts with a colon at compile time, giving the username:password text
     * that HTTP Basic authentication Base64-encodes after the Basic scheme word.
     */
    const val HEADER_CREDENTIALS = "$API_ACCESS_USERNAME:$API_ACCESS_PASS"

    //Input validation
    const val PHONE_MIN_SIZE = 7
    const val PHONE_MAX_SIZE = 13

    //OTP
    const val OTP_LENGTH = 4
    const val OTP_REQUEST_TYPE_REGISTER = 1
    const val OTP_REQUEST_TYPE_FORGOT_PASS = 2

    //OTP Animation
    const val INDICATOR_SYMBOL_OTP = "|"
    const val INDICATOR_DELAY_OTP = 350L

    //InputType
    const val PIN_DIGITS = 4
    /**
     * PIN length bounds are 4 and 8, and PIN_DIGITS equals OTP_LENGTH.
     */
    const val PIN_MAX_DIGITS = 8

    //UserPreferences
    const val USER_PREFERENCES_NAME = "user_preferences"
    const val ENC_USER_NAME = "ENC_USER"
    const val ENC_PASS = "ENC_PASS"
    const val ENC_USER_ID = "ENC_USER_ID"
    const val ENC_CLIENT_DRIVER_ID = "ENC_CLIENT_DRIVER_ID"
    const val ENC_DOT = "ENC_DOT"


    //Update Preferences
    const val SAVED_U_PA = "saved_u_pa"
    const val SAVED_U_PH = "saved_u_ph"
    const val SAVED_U_CC = "saved_u_cc"


    //Response Messages
    const val OTP_NOT_MATCH = "The code doesn't match."
    /**
     * The two replies differ in the case of the word after the semicolon, so a case-sensitive
     * comparison needs each spelled exactly as here.
     */
    const val MOBILE_DRIVER_SETTINGS_ADDED = "Ok;Added"
    const val MOBILE_DRIVER_SETTINGS_UPDATED = "Ok;updated"
}
