/*
 * Click debouncing and Glide image loading for views.
 */
package com.garriria.android.extensions

import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

fun View.clickWithDebounce(debounceTime: Long = 600L, action: () -> Unit) {
    this.setOnClickListener(object: View.OnClickListener {

        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // Clicks within debounceTime of the last accepted one are ignored; with the default of
            // 600 ms, a click at 1000 ms runs, one at 1400 ms is dropped, and one at 1700 ms runs.
            // The timestamp is taken after the action returns.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            else action()

            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

fun ImageView.loadImageUrl(url: String?) {
    try {
        // Any exception thrown by the Glide call is swallowed, and the view keeps its current
        // image.
        Glide.with(context).load(url).into(this)
    } catch (ignored: Exception) {
    }
}
