/*
 * Errors carried inside Failure. The singleton objects mark conditions that carry no detail, and
 * their message is null. The three data classes override message to return their text, and they
 * compare equal by that message.
 */
package com.garriria.android.network.base

sealed class InternalException(message: String? = null) : Throwable() {
    object NoInternetConnection : InternalException()
    object EmptyResultError : InternalException()
    object UnknownHostException : InternalException()
    object JsonParseException : InternalException()
    object SocketTimeoutException : InternalException()
    object FireBaseRemoteConfigException : InternalException()
    data class UnknownError(override val message: String?) : InternalException(message)
    data class ResultError(override val message: String?) : InternalException(message)
    data class SessionExpired(override val message: String? = null) : InternalException(message)
    object ERROR_500 : InternalException()
}
