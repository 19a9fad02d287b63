/*
 * Holds referral totals and per-type view counts decoded by Gson, with JSON keys bound through
 * @SerializedName.
 */
package com.garriria.android.network.models.referral

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a count missing from the response stays null instead of becoming
 * zero.
 */
data class GetMyReferralRes(
    @SerializedName("email") val email: String?,
    @SerializedName("totalEarnPoint") val totalEarnPoint: Int?,
    @SerializedName("totalRecords") val totalRecords: Int?,
    @SerializedName("adView") val adView: Int?,
    @SerializedName("videoView") val videoView: Int?,
    @SerializedName("musicView") val musicView: Int?,
    @SerializedName("surveyView") val surveyView: Int?,
    @SerializedName("gameView") val gameView: Int?,
    @SerializedName("userId") val userId: String?,
)
