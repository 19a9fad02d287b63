/*
 * Covers the game screens a home row opens: which activity and page each game name picks, the ad
 * and progress around the game start, the score polling of PacMan, back navigation, and the score
 * text rules of the game activities. home serves a list and waits for it, open taps a row and
 * builds the activity its intent names, and job reads the private job of the screen's
 * GameViewModel by reflection. Tests read an active job as recognition running and a null job as
 * recognition stopped. Glide is torn down after each test.
 */
package com.garriria.android

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garriria.android.ads.AdMobAds
import com.garriria.android.models.ScoreModel
import com.garriria.android.models.parseScoreList
import com.garriria.android.ui.base.BaseActivity
import com.garriria.android.ui.main.MainActivity
import com.garriria.android.ui.webview.BaseGameActivity
import com.garriria.android.ui.webview.GameViewModel
import com.garriria.android.ui.webview.WebView2048Activity
import com.garriria.android.ui.webview.WebViewDoodleActivity
import com.garriria.android.ui.webview.WebViewHextrisActivity
import com.garriria.android.ui.webview.WebViewJumperActivity
import com.garriria.android.ui.webview.WebViewKingHitActivity
import com.garriria.android.ui.webview.WebViewMagicCupActivity
import com.garriria.android.ui.webview.WebViewNeoBricksActivity
import com.garriria.android.ui.webview.WebViewPacManActivity
import com.garriria.android.ui.webview.WebViewSpaceCraftActivity
import kotlinx.coroutines.Job
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class GameScreensTest {

    @get:Rule
    val server = MockWebServer()

    @After
    fun tearDown() = Glide.tearDown()

    /**
     * check throws IllegalStateException when the row count never equals the number of names. The
     * 2 s idle lets the loader dialog go before rows are tapped.
     */
    private fun home(vararg names: String): MainActivity {
        AppHost.serve(server, *names)
        val main = AppHost.startMain().get()
        check(AppHost.waitUntil { main.findViewById<RecyclerView>(R.id.rvAdsList).adapter?.itemCount == names.size })
        AppHost.idleFor(2000)
        return main
    }

    /** Taps row i of the home list and starts the screen it asks for. */
    private fun tap(main: MainActivity, i: Int): Activity = open(main, i).get()

    /**
     * Returns the controller rather than the activity, so a test can recreate the screen.
     */
    private fun open(main: MainActivity, i: Int): ActivityController<out Activity> {
        val list = main.findViewById<RecyclerView>(R.id.rvAdsList)
        // Scrolling and then idling lays out row i. Without it, findViewHolderForAdapterPosition
        // can return null for an off-screen row and the !! throws.
        list.scrollToPosition(i)
        AppHost.idleFor(100)
        val row = list.findViewHolderForAdapterPosition(i)!!.itemView
        (row.findViewById<View>(R.id.cvRoot) ?: row).performClick()
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup()
    }

    /**
     * The field is read by name, so renaming job in GameViewModel breaks these tests at run time,
     * not at compile time.
     */
    private fun job(game: Activity): Job? = GameViewModel::class.java.getDeclaredField("job")
        .apply { isAccessible = true }.get((game as BaseActivity).getViewModel()) as Job?

    @Test
    fun eachGameOpensTheScreenItsNamePicks() {
        // linkedMapOf keeps insertion order, so index i is both the served row and the game's
        // position.
        val screens = linkedMapOf(
            "Jumper" to WebViewJumperActivity::class.java, "2048" to WebView2048Activity::class.java,
            "PacMan" to WebViewPacManActivity::class.java, "Doodle" to WebViewDoodleActivity::class.java,
            "King Hit" to WebViewKingHitActivity::class.java, "Neon Bricks" to WebViewNeoBricksActivity::class.java,
            "Hextris" to WebViewHextrisActivity::class.java, "Space Craft" to WebViewSpaceCraftActivity::class.java,
            "Magic Cup" to WebViewMagicCupActivity::class.java, "Tower Stack" to BaseGameActivity::class.java,
        )
        // Only these names have their orientation checked. The other screens are not asserted
        // either way.
        val landscape = setOf("Jumper", "2048", "Doodle", "Hextris", "Magic Cup", "Tower Stack")
        val main = home(*screens.keys.toTypedArray())
        screens.entries.forEachIndexed { i, (name, screen) ->
            val game = tap(main, i)
            assertEquals(name, screen, game.javaClass)
            val webView = game.findViewById<WebView>(R.id.webview)
            // Row i loads /i.html from the test server. For example, "2048" is row 1 and must load
            // /1.html.
            assertEquals(name, server.url("/$i.html").toString(), shadowOf(webView).lastLoadedUrl)
            assertTrue(name, webView.settings.javaScriptEnabled)
            if (name in landscape) assertEquals(name, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.requestedOrientation)
            // PacMan's screen is the one that does not spin the logo.
            if (name != "PacMan") assertNotNull(name, game.findViewById<View>(R.id.ivBigLogo).animation)
            AppHost.idleFor(100) // the start ad runs to its end, or fails
            // Any value other than VISIBLE passes, so GONE and INVISIBLE both count as hidden.
            assertNotEquals(name, View.VISIBLE, game.findViewById<View>(R.id.llProgress).visibility)
        }
    }

    @Test
    fun theGameAdRunsThroughTheStandInWithProgressShownAndRecognitionStopped() {
        val main = home("Jumper", "Tower Stack")
        val game = tap(main, 0) as WebViewJumperActivity
        val progress = game.findViewById<View>(R.id.llProgress)
        // After 100 ms the start ad has run, so progress is hidden and recognition has been
        // restarted.
        AppHost.idleFor(100)
        assertEquals(View.GONE, progress.visibility)
        assertTrue(job(game)!!.isActive)

        // The next ad (as after a game-over screen) stops recognition while it plays.
        game.adMobAds.playGameAd(game, "ca-app-pub-1234/5670", "Jumper")
        assertEquals(View.VISIBLE, progress.visibility)
        assertNull(job(game))
        // Once the ad has run, progress hides again and a new, active job exists.
        AppHost.idleFor(100)
        assertEquals(View.GONE, progress.visibility)
        assertTrue(job(game)!!.isActive)

        // Without an ad id the load fails, and the screen goes on with the game.
        val other = tap(main, 1)
        AppHost.idleFor(100)
        assertEquals(View.GONE, other.findViewById<View>(R.id.llProgress).visibility)
        assertTrue(job(other)!!.isActive)
    }

    /**
     * texts is cast to MutableLiveData so the test can set a page text as if the game had reported
     * it. The cast is unchecked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    private fun texts(game: Activity) = ((game as BaseActivity).getViewModel() as GameViewModel).texts as MutableLiveData<String?>

    @Test
    fun magicCupsGameOverScreenPlaysTheAdThenTheGameGoesOn() {
        val game = tap(home("Magic Cup"), 0)
        AppHost.idleFor(100)
        // This text holds a game-over marker and "You scored 1200", the same form that
        // extractScore accepts in scoreRules.
        texts(game).value = "GAME OVER\nYou scored 1200"
        AppHost.idleFor(100)
        // The ad has run by now, so progress is hidden and recognition is running again.
        assertEquals(View.GONE, game.findViewById<View>(R.id.llProgress).visibility)
        assertTrue(job(game)!!.isActive)
    }

    @Test
    fun pacManPlaysAnAdWhenTheScoreFallsBackAndPollsOnlyWhileItsScreenLives() {
        val screen = open(home("PacMan"), 0)
        val web = shadowOf(screen.get().findViewById<WebView>(R.id.webview))
        // Counts log lines under the AdMobStandIn tag that start with "load", taken as ad loads.
        fun loads() = ShadowLog.getLogsForTag("AdMobStandIn").count { it.msg.startsWith("load") }
        AppHost.idleFor(100)
        val start = loads()
        // Each step idles 700 ms and then answers the latest evaluateJavascript call with a JSON
        // string. In the sequence 0 → 120 → 120 → 0, only the fall from 120 to 0 is a drop, so
        // exactly one load is expected.
        listOf("0", "120", "120", "0").forEach {
            AppHost.idleFor(700)
            web.lastEvaluatedJavascriptCallback.onReceiveValue("\"Score $it\"")
            AppHost.idleFor(100)
        }
        assertEquals(start + 1, loads())

        // A recreated screen's old page is polled no more.
        screen.recreate()
        // The old screen's shadow keeps its last callback. Over 1400 ms, twice the 700 ms step
        // above, no newer evaluation may replace it.
        val last = web.lastEvaluatedJavascriptCallback
        AppHost.idleFor(1400)
        assertSame(last, web.lastEvaluatedJavascriptCallback)
    }

    @Test
    fun backClosesTheGameAndReturnsToTheList() {
        val main = home("Space Craft")
        // The cast gives access to onBackPressedDispatcher.
        val game = tap(main, 0) as ComponentActivity
        game.onBackPressedDispatcher.onBackPressed()
        assertTrue(game.isFinishing)
        // Back finishes only the game. The list screen stays.
        assertFalse(main.isFinishing)
    }

    @Test
    fun scoreRules() {
        // get() without setup only constructs the activity. That is enough to call its extension
        // members through with.
        val jumper = Robolectric.buildActivity(WebViewJumperActivity::class.java).get()
        val table = listOf(ScoreModel(0, 5), ScoreModel(100, 10), ScoreModel(500, 20))
        with(jumper) {
            // The largest number is 250, which falls between the entries at 100 and 500, so the
            // reward is 10. With no numbers the maximum is null and the reward is the first
            // entry's 5.
            assertEquals(250 to 10, "10, x, 250".extractMaxValueAndReward(table))
            assertEquals(null to 5, "no numbers".extractMaxValueAndReward(table))
            // Only a "lastscore:" prefix counts. A value too large for Int gives null instead of
            // throwing.
            assertEquals(42, "lastscore:42".extractLastScore())
            assertNull("score 42".extractLastScore())
            assertNull("lastscore:99999999999".extractLastScore())
        }
        // All four activities must share one range rule, so each table case below runs against
        // each of them.
        val ranges: List<(List<ScoreModel>, Int) -> ScoreModel?> = listOf(
            { l, n -> with(jumper) { l.findScoreRange(n) } },
            { l, n -> with(Robolectric.buildActivity(WebViewKingHitActivity::class.java).get()) { l.findScoreRange(n) } },
            { l, n -> with(Robolectric.buildActivity(WebViewMagicCupActivity::class.java).get()) { l.findScoreRange(n) } },
            { l, n -> with(Robolectric.buildActivity(WebViewSpaceCraftActivity::class.java).get()) { l.findScoreRange(n) } },
        )
        ranges.forEach { range ->
            assertEquals(table[1], range(table, 150))
            assertEquals(table[0], range(table, 0))
            assertNull(range(table, 600)) // the last entry is never returned
            assertNull(range(table, -1))
            assertNull(range(emptyList(), 10))
        }
        val scores: List<(String) -> Int?> = listOf(
            { with(Robolectric.buildActivity(WebViewKingHitActivity::class.java).get()) { it.extractScore() } },
            { with(Robolectric.buildActivity(WebViewMagicCupActivity::class.java).get()) { it.extractScore() } },
            { with(Robolectric.buildActivity(WebViewSpaceCraftActivity::class.java).get()) { it.extractScore() } },
        )
        scores.forEach { score ->
            assertEquals(1200, score("game over\nYou scored 1200 best 3000"))
            assertEquals(42, score("YOU SCORED42"))
            assertNull(score("best 3000"))
        }
        with(Robolectric.buildActivity(WebViewNeoBricksActivity::class.java).get()) {
            // The number must directly follow "stage". Without one the result is null.
            assertEquals(12, "stage12 over".extractNumberFromStage())
            assertNull("stage".extractNumberFromStage())
        }
        // Rewards must be quoted strings. In the second case the reward is unquoted, nothing
        // parses, and the list is empty.
        assertEquals(listOf(ScoreModel(1024, 500), ScoreModel(2048, 1000)), parseScoreList("[ { 1024: '500' }, {2048:'1000'} ]"))
        assertEquals(emptyList<ScoreModel>(), parseScoreList("[ { 1024: 500 } ]"))
    }
}
