/*
 * Balance request with no body fields, only BaseReq's transient method override.
 */
package com.garriria.android.network.models.wallet

import com.garriria.android.network.base.BaseReq

data class GetBalanceReq(
    @Transient
    override var method: String? = null
): BaseReq()
