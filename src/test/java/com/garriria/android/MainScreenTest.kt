/*
 * Checks the splash and home behaviour driven by the served config: a forced update when
 * min_version is above 7002, an optional update when current_version is above 7002, the share
 * chooser, the open-app ad, back, and the notification permission. config builds the config JSON,
 * dialog polls up to 3 s for a tagged InfoDialog, and press clicks one of its buttons and lets the
 * click's work run.
 */
package com.garriria.android

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.garriria.android.ui.dialog.generic.InfoDialog
import com.garriria.android.ui.main.MainActivity
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @get:Rule
    val server = MockWebServer()

    @After
    fun tearDown() = Glide.tearDown()

    private val store = Uri.parse("https://play.google.com/store/apps/details?id=com.garriria.android")

    /**
     * Versions go into the JSON as numbers and the open-app id as a string. Passing "" gives a
     * config with an empty id.
     */
    private fun config(current: Int, min: Int, appOpen: String = "ca-app-pub-3940256099942544/9257395921") =
        """{"result": {"android": {"current_version": $current, "min_version": $min, "app_open": "$appOpen"}}}"""

    /**
     * Returns null when no fragment with that tag appears within 3 s. Callers force it with !!
     * when the dialog must be there.
     */
    private fun dialog(activity: FragmentActivity, tag: String): InfoDialog? {
        AppHost.waitUntil(seconds = 3) { activity.supportFragmentManager.findFragmentByTag(tag) != null }
        return activity.supportFragmentManager.findFragmentByTag(tag) as InfoDialog?
    }

    private fun press(dialog: InfoDialog, button: Int) {
        dialog.dialog!!.findViewById<Button>(button).performClick()
        AppHost.idleFor(100)
    }

    @Test
    fun aMinVersionAbove7002BlocksTheSplashWithAForcedUpdate() {
        // A min_version of 7003 is above 7002, so the splash must stop on the forced update.
        AppHost.serve(server, "Jumper", config = config(7003, 7003))
        val splash = AppHost.launchSplash().get()
        AppHost.idleFor(3000)
        val update = dialog(splash, "FORCE_UPDATE_VERSION_DIALOG")!!
        // The dialog cannot be cancelled, and the splash progress is hidden behind it.
        assertFalse(update.isCancelable)
        assertEquals(View.GONE, splash.findViewById<View>(R.id.pbSplashProgress).visibility)
        press(update, R.id.btn_first)
        val store = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(this.store, store.data)
        // After opening the store, the dialog stays added and nothing else is started, so the
        // splash never moves on.
        assertTrue(update.isAdded)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun aCurrentVersionAbove7002OffersAnOptionalUpdate() {
        // current_version 7003 is above 7002 while min_version 7000 is not, so only the optional
        // dialog appears.
        AppHost.serve(server, "Jumper", config = config(7003, 7000))
        val main = AppHost.startMain().get()
        press(dialog(main, "UPDATE_VERSION_DIALOG")!!, R.id.btn_first)
        // Intent has no value equality, so the two intents are compared through their URI strings.
        assertEquals(Intent(Intent.ACTION_VIEW, store).toUri(0), shadowOf(main).nextStartedActivity.toUri(0))

        // A new MainActivity built from the same intent shows the optional dialog again.
        val again = Robolectric.buildActivity(MainActivity::class.java, main.intent).setup().get()
        val update = dialog(again, "UPDATE_VERSION_DIALOG")!!
        press(update, R.id.btn_second)
        assertFalse(update.isAdded)
        // generateSequence drains every started intent until null, so no store intent may be among
        // any of them.
        assertTrue(generateSequence { shadowOf(again).nextStartedActivity }.none { it.action == Intent.ACTION_VIEW })

        // The config saved in prefs is read back, and only its current version is lowered to 7002,
        // which is not above the threshold, so no dialog may show.
        val config = AppHost.prefs().getConfig()!!
        val atCurrent = Intent(main, MainActivity::class.java)
            .putExtra("UPDATE_EXTRA", config.copy(android = config.android.copy(currentVersion = 7002)))
        val current = Robolectric.buildActivity(MainActivity::class.java, atCurrent).setup().get()
        AppHost.idleFor(500)
        assertNull(current.supportFragmentManager.findFragmentByTag("UPDATE_VERSION_DIALOG"))
    }

    @Test
    fun shareOpensTheChooserWithNamePromoAndStoreUrl() {
        AppHost.serve(server, "Jumper")
        val main = AppHost.startMain().get()
        main.findViewById<View>(R.id.lottieShare).performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share text sits in the chooser's EXTRA_INTENT. It must start with the app name,
        // carry the promo line and end with the store URL.
        val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith(main.getString(R.string.app_name)))
        assertTrue(text, text.contains("Diverse games, one app. Endless fun!") && text.endsWith(store.toString()))
    }

    /**
     * Waits until "Jumper" is on screen, then 3 s more. It requires that no ad is still showing,
     * and reports whether the AdMobStandIn log holds a line starting with "show " and the id. With
     * an empty id the prefix is just "show ", so false means no ad was shown at all.
     */
    private fun openAppAdShows(appOpen: String): Boolean {
        AppHost.serve(server, "Jumper", config = config(7002, 7000, appOpen))
        val main = AppHost.startMain().get()
        AppHost.waitUntil { AppHost.texts(main.window.decorView).contains("Jumper") }
        AppHost.idleFor(3000)
        assertFalse(main.adMobAds.isShowingAd)
        return ShadowLog.getLogsForTag("AdMobStandIn").any { it.msg.startsWith("show $appOpen") }
    }

    @Test
    fun theOpenAppAdShowsOnceTheListIsLoaded() {
        assertTrue(openAppAdShows("ca-app-pub-3940256099942544/9257395921"))
    }

    @Test
    fun theOpenAppAdFailsQuietlyWithoutAnId() {
        assertFalse(openAppAdShows(""))
    }

    @Test
    fun backFinishesTheMainScreenAndNotificationsAreAskedFor() {
        AppHost.serve(server, "Jumper")
        val main = AppHost.startMain().get()
        // The notification permission is asked for as soon as main is set up.
        assertTrue(shadowOf(main).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
