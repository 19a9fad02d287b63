/*
 * One ad log entry as Gson reads it, mapping both snake_case and camelCase JSON keys to Kotlin
 * properties.
 */
package com.garriria.android.network.models.history

import com.google.gson.annotations.SerializedName

/**
 * All fields are non-null types; earnPoint and id are read from JSON numbers as Int.
 */
data class AdsLog (
    @SerializedName("ad_id") val adId: String,
    @SerializedName("adsType") val adsType: String,
    @SerializedName("callback_title") val callbackTitle: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("earnPoint") val earnPoint: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("userId") val userId: String,
)
