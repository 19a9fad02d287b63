/*
 * Defines the config fetch as an abstract repository plus its injectable implementation. getConfig
 * fills a ConfigReq with the config endpoint path. It then hands that request and the TacoServices
 * call to BaseRepository's execute, wrapped by safeApiCallWithState, which returns the Flow of
 * Result values that callers collect.
 */
package com.garriria.android.network.repositories

import android.content.Context

import com.garriria.android.network.TacoServices
import com.garriria.android.network.base.BaseRepository
import com.garriria.android.network.base.Result
import com.garriria.android.network.models.config.ConfigReq
import com.garriria.android.network.models.config.GetConfigRes

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

abstract class ConfigRepository(context: Context): BaseRepository(context) {

    abstract suspend fun getConfig(): Flow<Result<GetConfigRes>>

    @Singleton
    class ConfigRepositoryImpl @Inject constructor(
        private val api: TacoServices, context: Context
    ) : ConfigRepository(context) {

        override suspend fun getConfig(): Flow<Result<GetConfigRes>> {
            val req = ConfigReq()
            // Only the wrapper carries this path, since executeConfig() itself takes no arguments.
            req.method = "public/api/config_game"
            return safeApiCallWithState(execute = {
                execute(
                    wrapper = req,
                    apiCall = { api.executeConfig() },
                    mapper = {
                        it
                    })
            })
        }


    }
}
