/*
 * Runs API calls behind a connectivity check and turns their outcomes into Success or Failure
 * results. safeApiCallWithState wraps a result-producing call in a flow that brackets it with
 * Loading and Loaded states. execute handles BaseRes envelopes: it maps the result when one is
 * present, and otherwise builds a Failure from the error and logs the request as JSON.
 * executeWithOriginalResponse maps a raw response directly and turns three network or parse
 * exceptions into InternalException singletons. Both execute paths rethrow coroutine cancellation.
 */
package com.garriria.android.network.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.garriria.android.extensions.recordPrintStackTrace
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

/**
 * Base repository primarily focuses on Api-Client calls.
 **/

open class BaseRepository @Inject constructor(private val context: Context) {

    /**
     * This is a cold flow, so nothing runs until it is collected, and each collection invokes
     * execute again. The result is emitted between Loading and Loaded, and Loaded follows after a
     * 200 ms pause.
     */
    protected suspend fun <T> safeApiCallWithState(execute: suspend () -> Result<T>) = flow {
        emit(State.Loading)
        emit(execute.invoke())
        delay(200)
        emit(State.Loaded)
    }

    private fun isNetworkConnected(): Boolean {
        return isNetworkConnected(context)
    }

    protected suspend fun <F, T, G : Any> execute(
        wrapper: F,
        apiCall: suspend () -> BaseRes<T>,
        mapper: (T) -> G
    ): Result<G> {
        // With no cellular or Wi-Fi network, apiCall is never invoked, so no request is made.
        if (!isNetworkConnected()) {
            return Failure(InternalException.NoInternetConnection)
        }

        try {
            val response = apiCall.invoke()
            // wrapper must be a BaseReq. Any other type fails the cast inside the try and comes
            // back as a Failure.
            return response.extractResponseBody(wrapper as BaseReq, mapper)
        } catch (e: CancellationException) {
            // Rethrown so that cancellation reaches the coroutine scope instead of becoming a
            // Failure.
            throw e
        } catch (e: Throwable) {
            return Failure(e)
        }
    }

    /**
     * A non-null result wins even when errorObj is also set. For example, with result null and an
     * error whose message is "x" and whose code is 5, the logged text is
     * "x\nRequest=<json>\nerrorCode=5", but the returned ResultError holds only "x". An error with
     * a null message, or a response where both fields are null, yields an UnknownError that holds
     * the request JSON.
     */
    private fun <F, T, G : Any> BaseRes<T>.extractResponseBody(
        requestObj: F,
        transform: (T) -> G
    ): Result<G> {
        return if (result != null) {
            Success(transform(result))
        } else if (errorObj != null) {
            errorObj.message?.let { errorMsg ->
                val errorMessage = "$errorMsg\nRequest=${Gson().toJson(requestObj)}" +
                        "\nerrorCode=${errorObj.code}"
                InternalException.ResultError(errorMessage).recordPrintStackTrace()
                Failure(InternalException.ResultError(errorMsg))
            } ?: Failure(InternalException.UnknownError(Gson().toJson(requestObj)))
                .also { it.errorData.recordPrintStackTrace() }
        } else {
            Failure(InternalException.UnknownError(Gson().toJson(requestObj)))
                .also { it.errorData.recordPrintStackTrace() }
        }
    }

    protected suspend fun <T, G : Any> executeWithOriginalResponse(
        block: suspend () -> T,
        transform: (T) -> G
    ): Result<G> {
        if (!isNetworkConnected()) {
            return Failure(InternalException.NoInternetConnection)
        }
        // These three exception types become InternalException singletons, and the original cause
        // is dropped. A cancellation is thrown on; any other throwable is returned as it is.
        return try {
            val response = block.invoke()
            response.extractOriginalResponse(transform)
        } catch (e: UnknownHostException) {
            Failure(InternalException.UnknownHostException)
        } catch (e: JsonParseException) {
            Failure(InternalException.JsonParseException)
        } catch (e: SocketTimeoutException) {
            Failure(InternalException.SocketTimeoutException)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Failure(e)
        }
    }

    /**
     * Exceptions thrown by transform come back as a Failure instead of propagating.
     */
    private fun <T, G : Any> T.extractOriginalResponse(transform: (T) -> G): Result<G> {
        return try {
            Success(transform(this))
        } catch (e: Exception) {
            Failure(e)
        }
    }

    // Connected only when the active network uses cellular or Wi-Fi transport
    private fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A missing active network or missing capabilities also counts as disconnected.
        val activeNetwork = manager.activeNetwork ?: return false
        val networkCapabilities = manager.getNetworkCapabilities(activeNetwork) ?: return false
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }
}
