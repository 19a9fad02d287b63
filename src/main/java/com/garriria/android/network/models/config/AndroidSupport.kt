/*
 * Holds four optional contact strings mapped from the JSON keys bale, email, telegram and whatsup.
 */
package com.garriria.android.network.models.config

import com.google.gson.annotations.SerializedName

data class AndroidSupport(
    @SerializedName("bale")
    val bale: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("telegram")
    val telegram: String?,
    @SerializedName("whatsup")
    val whatsup: String?,
)
