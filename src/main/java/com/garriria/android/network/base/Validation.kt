/*
 * Gson maps the JSON key password to a list of strings.
 */
package com.garriria.android.network.base

import com.google.gson.annotations.SerializedName

data class Validation(

    @SerializedName("password")
    val password: List<String>
)
