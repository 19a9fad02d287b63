/*
 * Exposes network availability as one app-wide LiveData<Boolean>. A network callback is registered
 * only while at least one observer is active and is unregistered when none remain. The callback
 * posts true when a network becomes available and false when one is lost. The value therefore
 * stays null until the first event arrives.
 */
package com.garriria.android.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConnectivityLiveData @Inject constructor(
    @ApplicationContext context: Context
) : LiveData<Boolean>() {
    private var connectivityManager: ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun onActive() {
        super.onActive()
        val builder = NetworkRequest.Builder()
        connectivityManager?.registerNetworkCallback(builder.build(), networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager?.unregisterNetworkCallback(networkCallback)
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // postValue is used rather than setValue because ConnectivityManager runs these
            // callbacks off the main thread.
            postValue(true)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            postValue(false)
        }
    }
}
