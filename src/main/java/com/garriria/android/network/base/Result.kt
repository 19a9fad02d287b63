/*
 * Sealed base for request outcomes; the covariant out T lets State, a Result<Nothing>, fit any
 * Result<T>.
 */
package com.garriria.android.network.base

sealed class Result<out T> {
}
