/*
 * Holds the referral code read from the "code" key, which is null when that key is absent.
 */
package com.garriria.android.network.models.referral

import com.google.gson.annotations.SerializedName

data class ReferralRes(
    @SerializedName("code") val code: String? = null
)
