/*
 * Singleton loading markers; as a Result<Nothing>, each fits any Result<T>.
 */
package com.garriria.android.network.base

sealed class State : Result<Nothing>() {
    object Loaded : State()
    object Loading : State()
}
