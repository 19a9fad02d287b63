/*
 * Sealed type holding either an ad item or a balance progress item, so consumers can use an
 * exhaustive when.
 */
package com.garriria.android.models

import com.garriria.android.network.models.wallet.GetBalanceRes

sealed class TopOffersModel {
    data class Ads(val topAds:TopAdsModel):TopOffersModel()
    data class Progress(val progress:GetBalanceRes):TopOffersModel()
}
