/*
 * Extensions that pass a Result to callbacks. handle sends it to exactly one of three blocks:
 * state, failure or success. onSuccess, onFailure and onState each run their block only when the
 * case matches, then return the same Result, so calls can be chained.
 */
package com.garriria.android.network.base

fun <T> Result<T>.handle(
    stateBlock: (State) -> Unit,
    failureBlock: (Throwable) -> Unit,
    successBlock: (T) -> Unit
) {
    when (this) {
        is State -> stateBlock(this)
        is Success -> successBlock(this.successData)
        is Failure -> failureBlock(this.errorData)
    }
}

/**
 * The T : Any bound matches Success's own bound; onFailure and onState need none.
 */
inline fun <reified T : Any> Result<T>.onSuccess(successBlock: (T) -> Unit): Result<T> {
    if (this is Success) {
        successBlock(successData)
    }
    return this
}

inline fun <reified T> Result<T>.onFailure(errorBlock: (Throwable) -> Unit): Result<T> {
    if (this is Failure) {
        errorBlock(errorData)
    }
    return this
}

inline fun <reified T> Result<T>.onState(stateBlock: (State) -> Unit): Result<T> {
    if (this is State) {
        stateBlock(this)
    }
    return this
}
