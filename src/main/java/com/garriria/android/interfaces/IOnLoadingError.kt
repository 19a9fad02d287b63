package com.garriria.android.interfaces

/**
 * Delegation interface to update loading status and error status on backend calls.
 */
interface IOnLoadingError {
    /**
     * Both members are abstract, so every implementer must handle loading and a possibly null
     * error.
     */
    fun onLoading(showLoader: Boolean)
    fun onServiceError(error: String?)
}
