/*
 * Retrofit service for the offers and game config endpoints, each returning its payload inside a
 * BaseRes wrapper.
 */
package com.garriria.android.network

import com.garriria.android.network.annotations.NormalCookie
import com.garriria.android.network.base.BaseRes
import com.garriria.android.network.models.config.GetConfigRes
import com.garriria.android.network.models.offers.OffersRes
import retrofit2.http.GET

interface TacoServices {

    /**
     * NormalCookie makes HostAdapterFactory wrap this call, so its annotation is registered for
     * each request.
     */
    @NormalCookie
    @GET(NetworkConstants.OFFERS_PATH)
    suspend fun executeOffers():BaseRes<OffersRes>

    @NormalCookie
    @GET(NetworkConstants.GET_CONFIG_PATH)
    suspend fun executeConfig():BaseRes<GetConfigRes>
}
