/*
 * Turns each InternalException case into user-facing text. SessionExpired and ResultError show
 * their own message. Every other case maps to a string resource, and no-connection, unknown and
 * unknown-host errors share the same server-error text. Because the when is an expression with no
 * else branch, it compiles only while these branches cover every subtype.
 */
package com.garriria.android.network.base

import android.content.Context
import com.garriria.android.R

fun InternalException.errorMessage(context: Context): String {
    return when (this) {
        is InternalException.SessionExpired -> this.message.toString()
        is InternalException.NoInternetConnection -> context.getString(R.string.global_server_error)
        is InternalException.EmptyResultError -> context.getString(R.string.global_something_wrong)
        is InternalException.UnknownError -> context.getString(R.string.global_server_error)
        is InternalException.ResultError -> this.message.toString()
        is InternalException.FireBaseRemoteConfigException -> context.getString(R.string.app_remote_config_not_successful)
        is InternalException.UnknownHostException -> context.getString(R.string.global_server_error)
        is InternalException.SocketTimeoutException -> context.getString(R.string.global_error_timeout_retry)
        is InternalException.JsonParseException -> context.getString(R.string.global_something_wrong)
        is InternalException.ERROR_500 -> context.getString(R.string.global_server_error_500)
    }
}
