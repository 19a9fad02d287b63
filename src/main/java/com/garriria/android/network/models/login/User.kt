package com.garriria.android.network.models.login

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user; the email tags crash reports and analytics events.
 */
data class User(
    @SerializedName("email") val email: String?
)
