/*
 * Request body that carries only an email; method is transient, so Gson leaves it out of the JSON.
 */
package com.garriria.android.network.models.forget

import com.google.gson.annotations.SerializedName
import com.garriria.android.network.base.BaseReq

data class ForgetPasswordReq (
    @SerializedName("email") val email : String? = null,
    @Transient override var method: String? = null
) : BaseReq()
