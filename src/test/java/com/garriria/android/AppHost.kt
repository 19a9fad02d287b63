package com.garriria.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garriria.android.storage.sharedpreferences.PreferencesManager
import com.garriria.android.ui.main.MainActivity
import com.garriria.android.ui.splashscreen.SplashScreenActivity
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the app in Robolectric the way Android does: ML Kit's init provider, then the launcher
 * activity, with the API-host setting pointed at a server on this machine.
 */
object AppHost {

    const val CONFIG = """{"result": {"android": {"current_version": 7002, "min_version": 7000,
        "available": true, "app_open": "ca-app-pub-3940256099942544/9257395921"}}}"""

    /** A game list whose pages and covers are on base; "Tower Stack" has no ad id. */
    fun games(base: String, vararg names: String) = """{"result": {"offers": {"game": [${
        names.mapIndexed { i, name -> """{"name": "$name", "title": "$name title", "url": "$base/$i.html",
            "image": "$base/$i.png"${if (name != "Tower Stack") ", \"ad_id\": \"ca-app-pub-1234/567$i\"" else ""}}""" }
            .joinToString(",")
    }]}}}"""

    fun json(body: String) = MockResponse().setBody(body)

    /** Answers the config and the game list (as given) and counts the game-list requests. */
    class Api(private val config: String = CONFIG, var games: String? = null) : Dispatcher() {
        val listRequests = AtomicInteger()
        override fun dispatch(request: RecordedRequest): MockResponse = when {
            request.path!!.endsWith("config_game") -> json(config)
            request.path!!.endsWith("getgamelist") -> json(games!!).also { listRequests.incrementAndGet() }
            else -> MockResponse().setResponseCode(404)
        }
    }

    fun serve(server: MockWebServer, vararg names: String, config: String = CONFIG): Api {
        pointAt(server)
        return Api(config, games(server.url("/").toString().trimEnd('/'), *names)).also { server.dispatcher = it }
    }

    /** The app's preferences, the instance Hilt hands to every screen. */
    fun prefs(): PreferencesManager = PreferencesManager.getInstance(ApplicationProvider.getApplicationContext())!!

    /** Call first in a test: the previous test's preferences instance holds its own application. */
    fun pointAt(host: String) {
        PreferencesManager.instance = null
        prefs().setApiHost(host)
        // ML Kit's context is static: the JVM's first test starts it, as the process start would.
        if (runCatching { MlKitContext.getInstance() }.isFailure) {
            Robolectric.setupContentProvider(MlKitInitProvider::class.java, "com.garriria.android.mlkitinitprovider")
        }
    }

    fun pointAt(server: MockWebServer) = pointAt(server.url("/").toString().trimEnd('/'))

    fun launchSplash(): ActivityController<SplashScreenActivity> =
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()

    /** Runs the main looper, in real time too, until cond holds (answers from a server come on it). */
    fun waitUntil(seconds: Long = 10, cond: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (!cond()) {
            if (System.currentTimeMillis() > deadline) return false
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return true
    }

    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).peekNextStartedActivity()

    /** The splash's delays and config request: the intent it starts MainActivity with. */
    fun splashToMain(): Intent {
        val splash = launchSplash().get()
        idleFor(3000)
        check(waitUntil { nextStarted(splash)?.component?.className == MainActivity::class.java.name })
        return shadowOf(splash).nextStartedActivity
    }

    fun startMain(intent: Intent = splashToMain()): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
