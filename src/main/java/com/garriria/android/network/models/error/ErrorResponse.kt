/*
 * Gson model for an error body: a code, a message and an optional validation object.
 */
package com.garriria.android.network.models.error

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any missing key is left null.
 */
data class ErrorResponse (
    @SerializedName("code")       val code       : String?,
    @SerializedName("message")    val message    : String?,
    @SerializedName("validation") val validation : Validation?
)
