/*
 * Checks the home list against a MockWebServer that AppHost.serve fills: rows and loader, a 20 s
 * refresh that runs only while the screen is resumed, a refresh that survives a failure, and the
 * error dialog for an error answer, an unreachable server and no network. Each test starts
 * MainActivity through AppHost and polls with waitUntil. The refresh timing is asserted by
 * counting list requests in api.listRequests. Glide is torn down after each test so that its
 * shared state does not reach the next one.
 */
package com.garriria.android

import android.content.Context
import android.net.ConnectivityManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garriria.android.ui.dialog.generic.InfoDialog
import com.garriria.android.ui.main.MainActivity
import com.bumptech.glide.Glide
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GameListTest {

    /**
     * As a JUnit rule the server is started before each test and shut down after it.
     */
    @get:Rule
    val server = MockWebServer()

    @After
    fun tearDown() = Glide.tearDown()

    private fun rows(main: MainActivity) = main.findViewById<RecyclerView>(R.id.rvAdsList)

    @Test
    fun homeShowsEveryGameWithLoaderAndRefreshesEvery20sOnlyWhileInFront() {
        // Three names are served, so the list must reach exactly three rows.
        val api = AppHost.serve(server, "Jumper", "2048", "Tower Stack")
        val controller = AppHost.startMain()
        val main = controller.get()
        assertTrue(AppHost.waitUntil { rows(main).adapter?.itemCount == 3 })
        // The loader dialog is still up when the rows arrive. It is gone only after the 2 s idle
        // that follows.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        AppHost.idleFor(2000)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        val texts = AppHost.texts(rows(main))
        // With this served data, each row shows the game's name and its name followed by " title".
        assertTrue(texts.containsAll(listOf("Jumper", "Jumper title", "2048", "2048 title", "Tower Stack", "Tower Stack title")))
        // Covers come from the games' image URLs.
        assertTrue(AppHost.waitUntil { (1..server.requestCount).any { server.takeRequest().path == "/0.png" } })

        val before = api.listRequests.get()
        // 20 s of idle time must bring exactly one more list request: before + 1.
        AppHost.idleFor(20000)
        assertTrue(AppHost.waitUntil { api.listRequests.get() == before + 1 })
        // Its answer is handled before the pause (one still in flight then would restart the timer).
        repeat(20) { AppHost.idleFor(100); Thread.sleep(25) }
        // After the pause, 60 s of idle time covers three more refresh periods. One further real
        // second catches a late request, and the count must still be before + 1.
        controller.pause()
        AppHost.idleFor(60000)
        // The condition is always false, so this only waits one real second for any request still
        // on its way.
        AppHost.waitUntil(seconds = 1) { false }
        assertEquals(before + 1, api.listRequests.get())
    }

    @Test
    fun aRefreshThatFailsWhileHandledKeepsTheTimerGoing() {
        val api = AppHost.serve(server, "Jumper")
        val main = AppHost.startMain().get()
        assertTrue(AppHost.waitUntil { rows(main).adapter?.itemCount == 1 })
        // Lets the loader finish before the served body is swapped.
        AppHost.idleFor(2000)
        // A result without offers throws while the list is built from it.
        val games = api.games
        // An empty result replaces the list for one refresh. The saved body is put back before the
        // next one.
        api.games = """{"result": {}}"""
        val before = api.listRequests.get()
        AppHost.idleFor(20000)
        assertTrue(AppHost.waitUntil { api.listRequests.get() == before + 1 })
        repeat(20) { AppHost.idleFor(100); Thread.sleep(25) }
        api.games = games
        AppHost.idleFor(20000)
        // A second refresh 20 s later shows that the failed handling did not stop the timer.
        assertTrue(AppHost.waitUntil { api.listRequests.get() == before + 2 })
    }

    /**
     * Returns null when no ERROR_DIALOG fragment appears in time or its tv_message is missing, so
     * callers either compare with null or force it with !!.
     */
    private fun errorMessage(main: MainActivity): String? {
        AppHost.waitUntil { main.supportFragmentManager.findFragmentByTag("ERROR_DIALOG") != null }
        val dialog = main.supportFragmentManager.findFragmentByTag("ERROR_DIALOG") as InfoDialog?
        return dialog?.dialog?.findViewById<TextView>(R.id.tv_message)?.text?.toString()
    }

    @Test
    fun aFailedListRequestShowsTheErrorDialog() {
        val api = AppHost.serve(server)
        // The error's own message is what the dialog must show.
        api.games = """{"error": {"code": 7, "message": "No games today"}}"""
        assertEquals("No games today", errorMessage(AppHost.startMain().get()))
    }

    @Test
    fun anUnreachableServerShowsTheConnectionError() {
        AppHost.serve(server)
        // The splash intent is taken while the server is up. The server is then shut down so that
        // main's list request cannot connect.
        val intent = AppHost.splashToMain()
        server.shutdown()
        val main = AppHost.startMain(intent).get()
        assertTrue(errorMessage(main)!!.contains("Failed to connect"))
    }

    @Test
    fun offlineTheListIsNotAskedForAndTheNoConnectionMessageShows() {
        val api = AppHost.serve(server, "Jumper")
        val intent = AppHost.splashToMain()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // With no active network the screen must show global_server_error, and the list request
        // count must stay at zero.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val main = AppHost.startMain(intent).get()
        assertEquals(context.getString(R.string.global_server_error), errorMessage(main))
        assertEquals(0, api.listRequests.get())
    }
}
