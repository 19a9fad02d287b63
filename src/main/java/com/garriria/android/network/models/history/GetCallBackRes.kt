/*
 * Wraps a response's adsLog array as a list of AdsLog entries.
 */
package com.garriria.android.network.models.history

import com.google.gson.annotations.SerializedName

data class GetCallBackRes (
    @SerializedName("adsLog") val adsLog: List<AdsLog>
)
