/*
 * Walks the real app the way a user would, on a fixed 360×640 dp xhdpi screen with native graphics
 * so that the saved PNGs have real pixels and a steady size. start goes from splash to home and
 * then, optionally, to a game. Before each step it waits through AppHost until the next screen has
 * started or has data. It then hands the activity to show, which writes one text line and one
 * picture per window through save. Robolectric never starts activities on its own, so each next
 * screen is built by hand from the intent the previous one asked for.
 */
package com.garriria.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garriria.android.ui.main.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start (not a test; the README's start command runs it): the app from its launcher activity
 * against the API server named by -Dapi.host, each screen's visible texts printed and a PNG of it
 * saved under target/start/. -Dtap=<text> taps that row of the home list and shows the screen it
 * opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        // Without -Dapi.host the app is pointed at a server on port 8090 of the local machine.
        AppHost.pointAt(System.getProperty("api.host") ?: "http://127.0.0.1:8090")
        val splash = AppHost.launchSplash().get()
        AppHost.idleFor(600)
        show("splash", splash)
        AppHost.idleFor(2400)
        // The wait ends once the splash has asked for another activity or has added a fragment.
        // The fragment case covers a splash that stops on a dialog instead of moving on.
        AppHost.waitUntil { AppHost.nextStarted(splash) != null || splash.supportFragmentManager.fragments.isNotEmpty() }
        // If the splash started nothing, it is still on screen. Its state is saved as
        // splash-after-config, and start ends there.
        val next = shadowOf(splash).nextStartedActivity ?: return show("splash-after-config", splash)
        // Main is built from the splash's own intent, so any extras the splash put on it reach
        // MainActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.rvAdsList)
        // The wait ends on the first list row or on any fragment beyond the first, such as an
        // error dialog. Either way home is worth saving.
        AppHost.waitUntil { (list.adapter?.itemCount ?: 0) > 0 || main.supportFragmentManager.fragments.size > 1 }
        AppHost.idleFor(2000)
        show("home", main)
        // A missing or blank -Dtap ends the run after home.
        val tap = System.getProperty("tap")?.takeIf { it.isNotBlank() } ?: return
        // Only rows that are attached children of the list are searched, so a row scrolled out of
        // view is not found. A row matches when one of its texts equals the tap text as a whole,
        // ignoring case.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { AppHost.texts(it).any { text -> text.equals(tap, ignoreCase = true) } }
            ?: return println("No row of the home list reads \"$tap\"")
        (row.findViewById<View>(R.id.cvRoot) ?: row).performClick()
        // The row's click only asks for an activity. The class to build is read from that intent's
        // component, so whatever screen the row picks is the one shown.
        val intent = shadowOf(main).nextStartedActivity
        val game = Robolectric.buildActivity(Class.forName(intent.component!!.className)
            .asSubclass(Activity::class.java), intent).setup().get()
        AppHost.idleFor(1000)
        show("game", game)
        // lastLoadedUrl is the URL the screen asked its WebView to load, which is useful because
        // the WebView draws nothing here.
        println("WebView URL: " + shadowOf(game.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    /** Prints and saves the screen, then each dialog that is showing on it. */
    private fun show(name: String, activity: Activity) {
        // Every dialog is written to name-dialog.png, so when several dialogs show, the file holds
        // the last one saved.
        save(name, "== $name (${activity.javaClass.simpleName})", activity.window.decorView)
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }
            .forEach { save("$name-dialog", "   dialog ${it.tag}", it.dialog!!.window!!.decorView) }
    }

    private fun save(name: String, title: String, root: View) {
        println("$title: " + AppHost.texts(root).joinToString(" | "))
        // The bitmap takes the laid-out size of the root. A root with zero width or height makes
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The relative path resolves against the working directory, and mkdirs creates
        // target/start when it is absent.
        val out = File("target/start/$name.png").apply { parentFile!!.mkdirs() }
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   saved ${out.path}")
    }
}
