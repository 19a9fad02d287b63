/*
 * Loads the app config from ConfigRepository and publishes the result on two LiveData streams, one
 * for the config and one for failures. getAppConfig starts a coroutine that collects the
 * repository's flow and sends each emission by its type. Exceptions thrown during collection are
 * caught by the coroutine's handler and reported on the same failure stream as Failure emissions.
 */
package com.garriria.android.ui.splashscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garriria.android.network.base.Failure
import com.garriria.android.network.base.State
import com.garriria.android.network.base.Success
import com.garriria.android.network.models.config.GetConfigRes
import com.garriria.android.network.repositories.ConfigRepository
import com.garriria.android.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor(
    private val configRepository: ConfigRepository
) : BaseViewModel() {

    private val _appConfig = MutableLiveData<GetConfigRes>()
    val appConfigLiveData: LiveData<GetConfigRes>
        get() = _appConfig


    private val _appConfigFailure = MutableLiveData<Throwable>()
    val appConfigFailure: LiveData<Throwable>
        get() = _appConfigFailure

    fun getAppConfig() {
        // Without this handler, an exception from getConfig or collect would go uncaught in
        // viewModelScope and crash the app, and the activity would never hear of the failure.
        val handler = CoroutineExceptionHandler{_, exception ->
            handleFailure(exception)
        }
        viewModelScope.launch(handler) {
            configRepository.getConfig().collect {
                // State emissions change no LiveData, and each Success replaces the previous
                // config, so observers get one update for each emission.
                when(it) {
                    is State -> handleState(it)
                    is Success -> handleSuccess(it.successData)
                    is Failure -> handleFailure(it.errorData)
                }
            }
        }
    }

    private fun handleSuccess(getConfigRes: GetConfigRes) {
        _appConfig.value = getConfigRes
    }

    private fun handleFailure(throwable: Throwable) {
        _appConfigFailure.value = throwable
    }

    private fun handleState(state: State) {
    }
}
