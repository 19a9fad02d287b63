/*
 * Renders the real screens on a fixed 360×640 dp xhdpi screen with native graphics and saves them
 * as PNGs. It checks that splash, home and a game screen inflate with their key views, and that
 * every home row type and the score list bind their models to the expected texts. screenshot both
 * writes the picture and returns a rough colour count, which serves as proof that something was
 * actually drawn. Glide is torn down after each test.
 */
package com.garriria.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garriria.android.ads.AdStatus
import com.garriria.android.models.MainOffersModel
import com.garriria.android.models.ScoreModel
import com.garriria.android.network.models.offers.AdModel
import com.garriria.android.network.models.offers.AppModel
import com.garriria.android.network.models.offers.GameModel
import com.garriria.android.network.models.offers.MusicModel
import com.garriria.android.network.models.offers.SurveyModel
import com.garriria.android.network.models.offers.VideoModel
import com.garriria.android.ui.main.MainActivity
import com.garriria.android.ui.main.home.AdsTypeModelListAdapter
import com.garriria.android.ui.startgame.GameScoreAdapter
import com.garriria.android.ui.webview.WebViewJumperActivity
import java.io.File
import java.time.Duration
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScreensTest {

    @get:Rule
    val server = MockWebServer()

    @After
    fun tearDown() = Glide.tearDown()

    /** Saves the window as target/screenshots/<name>.png and counts its colours. */
    private fun screenshot(name: String, activity: Activity): Int {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screenshots/$name.png").apply { parentFile!!.mkdirs() }
            .outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return (0 until bitmap.height step 8).flatMap { y -> (0 until bitmap.width step 8).map { bitmap.getPixel(it, y) } }.toSet().size
    }

    @Test
    fun everyScreenInflatesWithItsViews() {
        AppHost.serve(server, "Jumper", "2048")
        val splash = AppHost.launchSplash().get()
        AppHost.idleFor(600)
        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window.
        listOf(R.id.imageEldLogo, R.id.pbSplashProgress).forEach { assertTrue(splash.findViewById<View>(it).isShown) }
        assertTrue(screenshot("splash", splash) > 1)

        AppHost.idleFor(2400)
        // Main is built from the intent the splash asked for, once one exists.
        AppHost.waitUntil { AppHost.nextStarted(splash) != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        AppHost.waitUntil { AppHost.texts(main.window.decorView).contains("2048") }
        AppHost.idleFor(2000)
        listOf(R.id.vpHome, R.id.rvAdsList, R.id.lottieShare).forEach { assertTrue(main.findViewById<View>(it).isShown) }
        // Home needs more than two colours, not just more than one.
        assertTrue(screenshot("home", main) > 2)

        // The row's itemView itself is clicked. Row 0 is "Jumper", so the started intent is built
        // as WebViewJumperActivity.
        main.findViewById<RecyclerView>(R.id.rvAdsList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val game = Robolectric.buildActivity(WebViewJumperActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertTrue(game.findViewById<View>(R.id.webview).isShown)
        // parent != null checks only that the logo and progress are in the layout, since either
        // may be hidden by now.
        listOf(R.id.ivBigLogo, R.id.llProgress).forEach { assertTrue(game.findViewById<View>(it).parent != null) }
        screenshot("game", game) // the WebView draws nothing under Robolectric
    }

    @Test
    fun everyRowBindsItsModel() {
        AppHost.serve(server, "Jumper")
        val main = AppHost.startMain().get()
        val list = main.findViewById<RecyclerView>(R.id.rvAdsList)
        // The reused AppModel gives both the app row and the review row, which differ only in id
        // and name.
        val app = AppModel(1, "App name", "App title", "App text", 1500, null, "app", null, "p", "p1", "a.b")
        // One model of each row type, so every view type of the adapter binds once.
        val rows = listOf(
            MainOffersModel.Header("Offers"),
            MainOffersModel.GameType(GameModel("Game", "Game text", null, "u", null)),
            MainOffersModel.AdType(AdModel("Ad text", 2, null, "p2", "admob google", 250, "Ad title", null, "Rewarded",
                AdStatus.Loaded, null, null), null),
            MainOffersModel.AppType(app),
            MainOffersModel.AppReview(app.copy(id = 3, name = "Review name")),
            MainOffersModel.SurveyType(SurveyModel("Survey text", 4, null, "p4", 75, null, "Survey", null, null, null, null, null)),
            MainOffersModel.MusicType(MusicModel(5, "Artist", "Song", "Music text", 12000, null, null, null, "p5")),
            MainOffersModel.VideoType(VideoModel(null, "Video text", null, null, 6, null, null, "p6", "youtube", 30, "Video", null, null)),
        )
        (list.adapter as AdsTypeModelListAdapter).submitList(rows)
        // A 20000 px height lets every row lay out at once, so no row is left unbound off screen
        // when the texts are read.
        list.layoutParams.height = 20000
        list.requestLayout()
        AppHost.waitUntil { AppHost.texts(list).contains("Video text") }
        val texts = AppHost.texts(list)
        // Numbers are shown with grouping, so 1500 reads "1,500" and 12000 reads "12,000". 250, 75
        // and 30 have no separator.
        listOf("Offers", "Game", "Game text", "Ad title", "Ad text", "250", "App title", "1,500", "Review name",
            "Survey", "Survey text", "75", "Artist", "Music text", "12,000", "Video text", "30")
            .forEach { assertTrue("$it in $texts", it in texts) }

        // An ad row rebound while its ad is not loaded takes no tap, not even its earlier handler.
        val tapped = mutableListOf<MainOffersModel.AdType>()
        // Without an item animator the changed row is rebound in place, so position 2 holds the
        // newly bound view.
        list.itemAnimator = null
        (list.adapter as AdsTypeModelListAdapter).clickListenerAd = { tapped += it }
        val ad = rows[2] as MainOffersModel.AdType
        (list.adapter as AdsTypeModelListAdapter).submitList(rows.map {
            // The list is the same except that the ad row now has status Loading. copy keeps its
            // other fields.
            if (it === ad) ad.copy(adModel = ad.adModel.copy(adStatus = AdStatus.Loading)) else it
        })
        val row = { list.findViewHolderForAdapterPosition(2)?.itemView }
        // A visible pbProgress shows that the row was bound in its Loading state.
        assertTrue(AppHost.waitUntil { row()?.findViewById<View>(R.id.pbProgress)?.visibility == View.VISIBLE })
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30)) // past the row's tap debounce
        // The click goes to cvRoot, the row's tap target, and no AdType may reach the listener.
        row()!!.findViewById<View>(R.id.cvRoot).performClick()
        assertEquals(emptyList<MainOffersModel.AdType>(), tapped)

        // The score list has no screen here, so it is shown in its own RecyclerView added to
        // main's content.
        val scores = RecyclerView(main).apply { layoutManager = LinearLayoutManager(main); adapter = GameScoreAdapter() }
        main.findViewById<FrameLayout>(android.R.id.content).addView(scores)
        (scores.adapter as GameScoreAdapter).submitList(listOf(ScoreModel(1024, 500), ScoreModel(2048, 1000)))
        AppHost.waitUntil { AppHost.texts(scores).isNotEmpty() }
        // "Reward" and "Score" come first, then each model's reward before its score, with
        // grouping. ScoreModel(1024, 500) reads "500" and "1,024".
        assertEquals(listOf("Reward", "Score", "500", "1,024", "1,000", "2,048"), AppHost.texts(scores))
        val first = scores.findViewHolderForAdapterPosition(0)!!.itemView
        // Position 0 is the first model, and its reward sits in tvReward.
        assertEquals("500", first.findViewById<TextView>(R.id.tvReward).text.toString())
    }
}
