package com.garriria.android.network.base

/**
 * The T : Any bound means successData can never hold null.
 */
class Success<out T : Any>(val successData: T) : Result<T>()
