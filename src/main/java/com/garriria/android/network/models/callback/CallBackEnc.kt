/*
 * Callback payload that Gson maps from snake_case keys such as ad_id and callback_time; type may
 * be null, and any stays null when its key is absent.
 */
package com.garriria.android.network.models.callback

import com.google.gson.annotations.SerializedName

data class CallBackEnc(
    @SerializedName("reward")
    val reward: String,
    @SerializedName("ad_id")
    val adId: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("callback_time")
    val callbackTime: Long,
    @SerializedName("type")
    val type: String?,
    @SerializedName("any")
    val any: String? = null
)
