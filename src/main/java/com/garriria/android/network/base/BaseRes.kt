/*
 * Gson-mapped response envelope with optional "error" and "result" fields; extractResponseBody
 * checks result first, then error.
 */
package com.garriria.android.network.base

import com.google.gson.annotations.SerializedName
import com.garriria.android.network.models.error.ErrorResponse

data class BaseRes<T>(
    @SerializedName("error")
    val errorObj: ErrorResponse?,
    @SerializedName("result")
    val result: T?
)
