/*
 * Null-to-default helpers: numbers fall back to zero and Booleans to true.
 */
package com.garriria.android.extensions

fun Double?.orZero() = this ?: 0.0

fun Float?.orZero() = this ?: 0f

fun Int?.orZero() = this ?: 0

fun Long?.orZero() = this ?: 0L

fun Boolean?.orTrue() = this ?: true
