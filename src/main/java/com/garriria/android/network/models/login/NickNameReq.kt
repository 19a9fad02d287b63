/*
 * Request body with a nickname and a referral code, sent under the key referalcode; the transient
 * method field stays out of the JSON.
 */
package com.garriria.android.network.models.login

import com.google.gson.annotations.SerializedName
import com.garriria.android.network.base.BaseReq

data class NickNameReq (
    @SerializedName("nickname") val nickname: String?    = null,
    @SerializedName("referalcode") val referralCode       : String? = null,
    @Transient override var method : String?    = null
) : BaseReq()
