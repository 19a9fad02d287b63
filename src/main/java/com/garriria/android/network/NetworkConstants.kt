/*
 * Header names, a session error code, timeouts and endpoint paths shared across the network layer.
 */
package com.garriria.android.network

object NetworkConstants {
    const val TOKEN = "token"
    const val ERROR_CODE_INVALID_SESSION = 103
    const val AUTHORIZATION = "Authorization"
    const val COOKIE = "Cookie"
    const val SET_COOKIE = "set-cookie"
    const val COUNTRIES_TIME_OUT = 90L
    /**
     * 60*60*12 gives 43200, the number of seconds in 12 hours.
     */
    const val COUNTRIES_FETCH_TIME = 60*60*12L
    const val CONNECTION_TIME_OUT = 90L


    /**
     * Both paths are relative to the Retrofit base URL.
     */
    const val GET_CONFIG_PATH = "public/api/config_game"
    const val OFFERS_PATH = "public/api/getgamelist"
}
