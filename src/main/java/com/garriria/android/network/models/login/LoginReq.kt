/*
 * Login request body in which every field defaults to null, so callers set only what a given login
 * needs. Gson skips null fields by default.
 */
package com.garriria.android.network.models.login

import com.google.gson.annotations.SerializedName
import com.garriria.android.network.base.BaseReq

/**
 * referralCode is sent under the key referalcode. buildVariant is a var, so it can be set after
 * construction. The transient method field is never serialized.
 */
data class LoginReq (
    @SerializedName("email") val email              : String?       = null,
    @SerializedName("password") val password        : String?       = null,
    @SerializedName("isGoogle") val isGoogle        : Boolean?      = null,
    @SerializedName("referalcode") val referralCode   : String?     = null,
    @SerializedName("fcm") val fcm: String?         = null,
    @SerializedName("certificate") val certificate  : String?       = null,
    @SerializedName("phoneModel") val phoneModel    : String?       = null,
    @SerializedName("build_variant") var buildVariant    : String?       = null,
    @Transient override var method       : String?       = null
) : BaseReq()
