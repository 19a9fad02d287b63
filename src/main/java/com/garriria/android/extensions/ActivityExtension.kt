/*
 * Extension functions on Activity for device and window tasks. They open the system prompt to
 * exempt the app from battery optimisation, report whether the GPS provider is enabled, colour the
 * status bar according to a warning state, and check whether any installed activity can handle
 * speech recognition.
 */
package com.garriria.android.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.speech.RecognizerIntent

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.garriria.android.R

/**
 * Opens the system prompt that asks the user to exempt this app from battery optimisation, and
 * suppresses the lint check that flags this action.
 */
@SuppressLint("BatteryLife")
fun Activity.requestBatteryOptimisingToOff() {
    val intent = Intent()
    intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    // The "package:" URI tells the system prompt which app the exemption is for.
    intent.data = Uri.parse("package:$packageName")
    startActivity(intent)
}

/**
 * Reports only whether the GPS provider is enabled in settings, not whether a location fix exists.
 */
fun Activity.isGpsOn(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

/**
 * Does nothing when the Activity or its window is null.
 */
fun Activity?.changeStatusBarColor(@ColorRes color: Int, warnings: String? = null) {
    if (this != null) {
        val window = this.window
        if (window != null) {
            // With no warning, the given colour is used; "APPROACHING_DRIVING" selects the
            // approaching colour, and any other non-empty warning selects the exceeded colour.
            window.statusBarColor = if (warnings.isNullOrEmpty()) ContextCompat.getColor(this, color) else {
                if (warnings == "APPROACHING_DRIVING") ContextCompat.getColor(
                    this,
                    R.color.status_driving_approaching_color
                )
                else ContextCompat.getColor(this, R.color.status_driving_exceeded_color)
            }
            // Forces light status bar icons so they stay readable on these colours.
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
                false
        }
    }
}

fun Activity.checkRecognizeSpeechIsActive(): Boolean {
    val pm: PackageManager = packageManager

    // Returns true as soon as at least one activity resolves the speech-recognition intent.
    val activities: List<ResolveInfo> = pm.queryIntentActivities(
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0
    )
    return activities.isNotEmpty()
}
