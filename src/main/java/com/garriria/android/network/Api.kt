/*
 * Hilt singleton module that builds the networking stack: a preferences manager, three
 * interceptors, an OkHttp client and the Retrofit service. The registration map links these parts.
 * HostAdapterFactory fills it when Retrofit adapts calls that carry a cookie annotation, and
 * SaveCookiesInterceptor and HeaderInterceptor receive the same map instance. Requests pass
 * through the interceptors in the order okHttpClientBuilder adds them.
 */
package com.garriria.android.network

import android.content.Context
import com.google.gson.GsonBuilder
import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor
import com.garriria.android.network.NetworkConstants.CONNECTION_TIME_OUT
import com.garriria.android.network.NetworkConstants.COUNTRIES_TIME_OUT
import com.garriria.android.network.interceprator.HeaderInterceptor
import com.garriria.android.network.interceprator.HostInterceptor
import com.garriria.android.network.interceprator.SaveCookiesInterceptor
import com.garriria.android.storage.sharedpreferences.PreferencesManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@InstallIn(SingletonComponent::class)
@Module
object Api {

    /**
     * Allows TLS connections and also plain cleartext, which the http base URL in provideRetrofit
     * needs.
     */
    private val DEFAULT_CONNECTION_SPECS = listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT)
    /**
     * Maps a request identifier to a cookie annotation. HostCallAdapter writes it, and the same
     * instance is passed to both interceptors and to hostFactory.
     */
    val registration = mutableMapOf<Int, Annotation>()

    /**
     * Uses the instance returned by getInstance, and constructs a new PreferencesManager only when
     * that returns null.
     */
    @Singleton
    @Provides
    fun providesPrefsManager(
        @ApplicationContext context: Context
    ): PreferencesManager = PreferencesManager.getInstance(context) ?: PreferencesManager(context)


    @Singleton
    @Provides
    fun providesHostInterceptor(
        @ApplicationContext application: Context,
    ): HostInterceptor {
        return HostInterceptor(preferenceManager = providesPrefsManager(application))
    }

    @Singleton
    @Provides
    fun providesOkHttpClient(@ApplicationContext application: Context): OkHttpClient {

        return okHttpClientBuilder(application)
            .build()
    }

    @Singleton
    @Provides
    fun providesSaveCookiesInterceptor(@ApplicationContext application: Context): SaveCookiesInterceptor {
        return SaveCookiesInterceptor(
            preferenceManager = providesPrefsManager(application),
            registration = registration
        )
    }

    @Singleton
    @Provides
    fun providesHeaderInterceptor(@ApplicationContext application: Context): HeaderInterceptor {
        return HeaderInterceptor(
            preferenceManager = providesPrefsManager(application),
            registration = registration
        )
    }


    private fun okHttpClientBuilder(application: Context): OkHttpClient.Builder {
        // Connect and read timeouts are each 90 seconds, and callTimeout also caps the whole call
        // at 90 seconds.
        return OkHttpClient.Builder()
            .connectTimeout(
                CONNECTION_TIME_OUT, TimeUnit.SECONDS
            ).readTimeout(
                CONNECTION_TIME_OUT, TimeUnit.SECONDS
            ).callTimeout(
                COUNTRIES_TIME_OUT, TimeUnit.SECONDS
            ).connectionSpecs(DEFAULT_CONNECTION_SPECS).apply {
                // These direct provider calls build new interceptor instances for this client,
                // separate from any Hilt-injected ones. OkHttp runs application interceptors in
                // this order on the request and in reverse order on the response.
                addInterceptor(providesSaveCookiesInterceptor(application))
                addInterceptor(providesHeaderInterceptor(application))
                addInterceptor(providesHostInterceptor(application))
                // Added last, so it sees the request after the other three interceptors have
                // changed it.
                addInterceptor(OkHttpProfilerInterceptor())
            }
    }


    /**
     * Registers hostFactory so that methods with a cookie annotation get a HostCallAdapter; for
     * the actual adapting it delegates to Retrofit's other factories.
     */
    @Singleton
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient): TacoServices {
        return Retrofit.Builder()
            .baseUrl("http://203.0.113.10/services/")
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .client(okHttpClient)
            .addCallAdapterFactory(hostFactory)
            .build()
            .create(TacoServices::class.java)
    }

    /**
     * Built from registration, which is already set because object initializers run in declaration
     * order.
     */
    private val hostFactory = HostAdapterFactory(registration)
}
