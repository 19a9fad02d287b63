/*
 * Base class for view models that gives the UI loading, error-dialog, retry and network-state
 * LiveData. It also gives a coroutine launcher that sends failures to a callback. Most setters use
 * postValue, so any thread may call them. showBaseErrorDialog uses setValue, so it must run on the
 * main thread.
 */
package com.garriria.android.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garriria.android.extensions.SingleLiveEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseViewModel: ViewModel() {

    private val _showLoading = MutableLiveData(false)
    internal val showLoading: LiveData<Boolean> = _showLoading

    private val _baseErrorDialog =
        SingleLiveEvent<Throwable>()
    internal val baseErrorDialog: LiveData<Throwable> = _baseErrorDialog

    val _tryAgain = MutableLiveData<Boolean>()

    internal val _isNetworkAvailable = MutableLiveData<Boolean>()

    internal fun setNetworkAvailable(available: Boolean) {
        _isNetworkAvailable.postValue(available)
    }

    internal fun tryAgain(tryAgain: Boolean) {
        _tryAgain.postValue(tryAgain)
    }

    internal fun removeError() {
        _baseErrorDialog.postValue(null)
    }

    fun showBaseLoading(show: Boolean) {
        // Checks the current value first so that repeated calls with the same flag post no extra
        // update to observers.
        if (_showLoading.value != show) {
            _showLoading.postValue(show)
        }
    }

    internal fun showBaseErrorDialog(
        throwable: Throwable?
    ) {
        _baseErrorDialog.setValue(throwable)
    }

    fun <T> CoroutineScope.launchSafely(
        job: suspend () -> T,
        onComplete: suspend (T) -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ): Job {
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            onError(exception)
        }
        // onComplete runs only after job returns. The handler passes any exception thrown by
        // either of them to onError.
        return launch(exceptionHandler) {
            onComplete(job())
        }
    }
}
