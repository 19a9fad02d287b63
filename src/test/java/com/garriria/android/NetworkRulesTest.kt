/*
 * Checks the network layer below the screens: the config repository through the app's own Retrofit
 * client against a MockWebServer, the message for each InternalException kind, and
 * HostInterceptor's rewriting of the request URL. AppHost.pointAt stores the test server as the
 * API host, and the config flow and HostInterceptor both depend on that stored host.
 */
package com.garriria.android

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.garriria.android.AppHost.json
import com.garriria.android.network.Api
import com.garriria.android.network.base.Failure
import com.garriria.android.network.base.InternalException
import com.garriria.android.network.base.State
import com.garriria.android.network.base.Success
import com.garriria.android.network.base.errorMessage
import com.garriria.android.network.interceprator.HostInterceptor
import com.garriria.android.network.models.config.GetConfigRes
import com.garriria.android.network.repositories.ConfigRepository
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkRulesTest {

    @get:Rule
    val server = MockWebServer()

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The config request through the app's own Retrofit, interceptors and repository. */
    private fun config(body: String) = runBlocking {
        AppHost.pointAt(server)
        // Exactly one response is enqueued, so each call to config makes one request.
        server.enqueue(json(body))
        val api = Api.provideRetrofit(Api.providesOkHttpClient(context))
        ConfigRepository.ConfigRepositoryImpl(api, context).getConfig().toList()
    }

    @Test
    fun repositoryEmitsLoadingThenResultOrErrorThenLoaded() {
        // For a good answer the states are [Loading, Success, Loaded]. The result's
        // android.minVersion is 7000.
        val ok = config(AppHost.CONFIG)
        assertEquals(State.Loading, ok.first())
        assertEquals(7000, ((ok[1] as Success<*>).successData as GetConfigRes).android.minVersion)
        assertEquals(State.Loaded, ok.last())

        // The error code here is a string. The message alone becomes the ResultError.
        val error = config("""{"error": {"code": "9", "message": "Maintenance"}}""")[1] as Failure
        assertEquals(InternalException.ResultError("Maintenance"), error.errorData)

        // An error without a message, and an answer with neither result nor error, name the request.
        assertEquals(InternalException.UnknownError("{}"), (config("""{"error": {"code": "9"}}""")[1] as Failure).errorData)
        assertEquals(InternalException.UnknownError("{}"), (config("{}")[1] as Failure).errorData)
    }

    @Test
    fun errorMessageForEachKind() {
        val serverError = context.getString(R.string.global_server_error)
        // Each kind maps to its text, and the kind's toString is the assertion message.
        // SessionExpired and ResultError pass their own text through, while several other kinds
        // share global_server_error.
        mapOf(
            InternalException.SessionExpired("Log in again") to "Log in again",
            InternalException.NoInternetConnection to serverError,
            InternalException.EmptyResultError to context.getString(R.string.global_something_wrong),
            InternalException.UnknownError("{}") to serverError,
            InternalException.ResultError("Maintenance") to "Maintenance",
            InternalException.FireBaseRemoteConfigException to context.getString(R.string.app_remote_config_not_successful),
            InternalException.UnknownHostException to serverError,
            InternalException.SocketTimeoutException to context.getString(R.string.global_error_timeout_retry),
            InternalException.JsonParseException to context.getString(R.string.global_something_wrong),
            InternalException.ERROR_500 to context.getString(R.string.global_server_error_500),
        ).forEach { (kind, message) -> assertEquals(kind.toString(), message, kind.errorMessage(context)) }
    }

    @Test
    fun hostInterceptorRewritesSchemeHostAndPortOnlyWhenAHostIsStored() {
        // With the server stored as host, the interceptor swaps the request's scheme, host and
        // port for the server's and keeps path and query. The request therefore arrives with
        // /services/public/api/getgamelist?x=1.
        AppHost.pointAt(server)
        val client = OkHttpClient.Builder().addInterceptor(HostInterceptor(AppHost.prefs())).build()
        server.enqueue(json("{}"))
        client.newCall(Request.Builder().url("https://203.0.113.10/services/public/api/getgamelist?x=1").build()).execute().close()
        assertEquals("/services/public/api/getgamelist?x=1", server.takeRequest().path)

        // With no stored host, the next interceptor must see the URL unchanged. It records the URL
        // and throws, so no request leaves, and runCatching absorbs the exception.
        AppHost.prefs().setApiHost(null)
        val seen = mutableListOf<String>()
        val unchanged = OkHttpClient.Builder().addInterceptor(HostInterceptor(AppHost.prefs()))
            .addInterceptor { seen += it.request().url.toString(); throw java.io.IOException("stop") }
            .build()
        runCatching { unchanged.newCall(Request.Builder().url("https://203.0.113.10/a/b").build()).execute() }
        assertEquals(listOf("https://203.0.113.10/a/b"), seen)
        // The count is still 1 because only the first call reached the server.
        assertTrue(server.requestCount == 1)
    }
}
