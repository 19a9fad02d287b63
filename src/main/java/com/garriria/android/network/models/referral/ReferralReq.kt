/*
 * Carries a referral request, built on BaseReq.
 */
package com.garriria.android.network.models.referral

import com.garriria.android.network.base.BaseReq

data class ReferralReq(
    @Transient override var method: String? = null
) : BaseReq()
