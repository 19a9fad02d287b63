/*
 * Robolectric tests that run the app from its splash screen against a MockWebServer and advance
 * simulated time by hand. The first test checks the splash sequence: logo and progress bar before
 * any request, then a config call whose bearer header comes from the stored cookie, the config
 * saved to preferences and passed to MainActivity, and the splash finishing. The second follows
 * splash to MainActivity, its HomeFragment and, after a tap on the first offer,
 * WebViewJumperActivity, asserting they share injected instances and get their expected view model
 * types.
 */
package com.garriria.android

import android.view.View
import com.garriria.android.AppHost.CONFIG
import com.garriria.android.AppHost.json
import com.garriria.android.network.models.config.GetConfigRes
import com.garriria.android.network.repositories.OffersRepository
import com.garriria.android.ui.main.MainActivity
import com.garriria.android.ui.main.MainViewModel
import com.garriria.android.ui.main.home.HomeFragment
import com.garriria.android.ui.splashscreen.SplashViewModel
import com.garriria.android.ui.webview.GameViewModel
import com.garriria.android.ui.webview.WebViewJumperActivity
import com.bumptech.glide.Glide
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * MockWebServer works as a JUnit rule here: it starts before each test and shuts down after
     * it, so each test has its own response queue and request count.
     */
    @get:Rule
    val server = MockWebServer()

    /**
     * Glide keeps one process-wide instance, and tearing it down after each test keeps its state
     * out of the next one.
     */
    @After
    fun tearDown() = Glide.tearDown()

    @Test
    fun splashShowsLogoThenFetchesConfigStoresItAndOpensMain() {
        AppHost.pointAt(server)
        AppHost.prefs().setCookies(hashSetOf("token-1"))
        server.enqueue(json(CONFIG))
        val splash = AppHost.launchSplash().get()
        // Advances the clock by 600 only, so the checks below see the splash before it makes its
        // config call.
        AppHost.idleFor(600)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.imageEldLogo).visibility)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.pbSplashProgress).visibility)
        assertEquals(0, server.requestCount)

        // A further 2400, making 3000 in all, lets the splash make the call, and waitUntil then
        // waits for the next activity to start.
        AppHost.idleFor(2400)
        assertTrue(AppHost.waitUntil { AppHost.nextStarted(splash) != null })
        // The request is already recorded once the next activity has started, so this take returns
        // without waiting.
        val request = server.takeRequest()
        assertEquals("/services/public/api/config_game", request.path)
        // HeaderInterceptor: @NormalCookie calls carry the first stored cookie.
        assertEquals("Bearer token-1", request.getHeader("Authorization"))
        // The 7000 here and the 7002 below must match the CONFIG body enqueued above: the first is
        // read back from preferences, the second from the extra passed to MainActivity.
        assertEquals(7000, AppHost.prefs().getConfig()?.android?.minVersion)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals(7002, next.getParcelableExtra("UPDATE_EXTRA", GetConfigRes::class.java)?.android?.currentVersion)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun hiltInjectsEveryScreenWithTheSameSingletonsAndViewModels() {
        AppHost.serve(server, "Jumper")
        val splash = AppHost.launchSplash().get()
        assertTrue(splash.getViewModel() is SplashViewModel)
        AppHost.idleFor(3000)
        assertTrue(AppHost.waitUntil { AppHost.nextStarted(splash) != null })
        // Builds MainActivity from the intent the splash started, so it gets the same extras, and
        // setup() takes it through create, start and resume.
        val main = org.robolectric.Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // single() fails unless exactly one HomeFragment is attached.
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

        // assertSame checks identity, not equality, so the activities and the fragment must hold
        // the very same instances.
        assertSame(splash.preferenceManager, main.preferenceManager)
        assertSame(main.preferenceManager, home.preferencesManager)
        assertSame(main.adMobAds, home.adMobAds)
        assertSame(main.connectivityLiveData, home.connectivityLiveData)
        assertNotNull(home.callManager)
        assertNotNull(main.appReviewManager)
        val viewModel = main.getViewModel() as MainViewModel
        assertTrue(viewModel.offersRepository is OffersRepository.OffersRepositoryImpl)

        // Waits for the offers to load, because before that the list has no row 0 and the !! below
        // would throw.
        assertTrue(AppHost.waitUntil { (viewModel.offers.value?.size ?: 0) > 0 })
        home.binding.rvAdsList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Built from the intent the click started, so it receives what the offer row passed.
        val game = org.robolectric.Robolectric.buildActivity(WebViewJumperActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertSame(main.adMobAds, game.adMobAds)
        assertSame(main.preferenceManager, game.preferenceManager)
        assertTrue(game.getViewModel() is GameViewModel)
    }
}
