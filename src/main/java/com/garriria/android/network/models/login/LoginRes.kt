/*
 * Login response holding the User object read from the user key.
 */
package com.garriria.android.network.models.login

import com.google.gson.annotations.SerializedName

data class LoginRes (
    @SerializedName("user") val user: User
)
