/*
 * Registration request body whose fields Gson writes under the annotated JSON keys; every field
 * defaults to null.
 */
package com.garriria.android.network.models.register

import com.google.gson.annotations.SerializedName
import com.garriria.android.network.base.BaseReq

/**
 * The transient method override of BaseReq stays out of the JSON, and buildVariant is var so it
 * can be set after construction.
 */
data class RegisterReq(
    @field:SerializedName("email")
    val email: String? = null,

    @field:SerializedName("password")
    val password: String? = null,

    @field:SerializedName("referalcode")
    val referralCode: String? = null,

    @field:SerializedName("build_variant")
    var buildVariant: String? = null,

    @field:SerializedName("certificate")
    val certificate: String? = null,

    @field:SerializedName("password_confirmation")
    val passwordConfirmation: String? = null,

    @Transient
    override var method: String? = null
): BaseReq()
