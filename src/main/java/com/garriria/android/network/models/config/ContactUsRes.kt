/*
 * Response wrapper whose nullable android key holds the AndroidSupport contacts.
 */
package com.garriria.android.network.models.config

import com.google.gson.annotations.SerializedName

data class ContactUsRes(
    @SerializedName("android")
    val android: AndroidSupport?,
)
