/*
 * Defines the offers fetch as an abstract repository plus its injectable implementation, in the
 * same shape as ConfigRepository. A request wrapper and the TacoServices call go through
 * BaseRepository's execute inside safeApiCallWithState, which produces a Flow of Result.
 */
package com.garriria.android.network.repositories

import android.content.Context

import com.garriria.android.network.TacoServices
import com.garriria.android.network.base.BaseRepository
import com.garriria.android.network.base.Result
import com.garriria.android.network.models.GlobalReq
import com.garriria.android.network.models.offers.OffersRes

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

abstract class OffersRepository(context: Context): BaseRepository(context) {

    abstract suspend fun offers(): Flow<Result<OffersRes>>

    @Singleton
    class OffersRepositoryImpl @Inject constructor(
        private val api: TacoServices, context: Context
    ) : OffersRepository(context) {

        override suspend fun offers(): Flow<Result<OffersRes>> {
            // Unlike getConfig, no method is set here, so the GlobalReq reaches execute exactly as
            // its default constructor leaves it.
            val req = GlobalReq()
            return safeApiCallWithState(execute = {
                execute(
                    wrapper = req,
                    apiCall = { api.executeOffers() },
                    mapper = {
                        it
                    })
            })
        }


    }
}
