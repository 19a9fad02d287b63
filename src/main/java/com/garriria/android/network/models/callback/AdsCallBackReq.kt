/*
 * Request with a single "ad" field; Gson leaves out the transient method override when it builds
 * the JSON.
 */
package com.garriria.android.network.models.callback

import com.google.gson.annotations.SerializedName
import com.garriria.android.network.base.BaseReq

data class AdsCallBackReq(
    @SerializedName("ad")
    val ad: String,
    @Transient
    override var method: String? = null
) : BaseReq()
