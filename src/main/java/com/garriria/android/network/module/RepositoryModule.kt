/*
 * Tells Dagger how to build the two network repositories, constructing each concrete
 * implementation from the shared TacoServices API and the application context.
 */
package com.garriria.android.network.module

import android.content.Context

import com.garriria.android.network.TacoServices
import com.garriria.android.network.repositories.ConfigRepository
import com.garriria.android.network.repositories.OffersRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class RepositoryModule {

    @Provides
    @Singleton
    fun provideOffersRepository(
        api: TacoServices,
        @ApplicationContext context: Context
    ): OffersRepository {
        return OffersRepository.OffersRepositoryImpl(api, context)
    }

    @Provides
    @Singleton
    fun provideConfigRepository(
        api: TacoServices,
        @ApplicationContext context: Context
    ): ConfigRepository {
        return ConfigRepository.ConfigRepositoryImpl(api, context)
    }
}
