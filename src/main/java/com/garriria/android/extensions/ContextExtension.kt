/*
 * Builds notifications, switches the app locale, starts an activity in a fresh task, hides the
 * soft keyboard and reads resources. Both notification builders follow one path: a PendingIntent
 * that opens notificationIntent, then a builder tied to a channel on API 26 and later, then
 * settings applied in place. The caller must still build and post the returned builder.
 * updateResources takes effect only through the Context it returns, so callers must use that
 * Context rather than the receiver.
 */
package com.garriria.android.extensions

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.RemoteViews
import androidx.annotation.AnimRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.garriria.android.ui.base.BaseActivity
import com.garriria.android.utils.Constants
import java.util.Locale

fun Context.createNotificationCompat(
    notificationIntent: Intent,
    channelName: String,
    title: String,
    content: String,
    subText: String,
    cancelable: Boolean?,
    color: Int
): NotificationCompat.Builder {
    // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent, so taps
    // on an older notification built here stop working; FLAG_IMMUTABLE is required when targeting
    // Android 12 and later.
    val pendingIntent = PendingIntent.getActivity(
        this,
        0,
        notificationIntent,
        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    // channelName is passed as the channel id, so it must match a channel that already exists;
    // channels do not exist below API 26.
    val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        NotificationCompat.Builder(this, channelName)
    } else {
        NotificationCompat.Builder(this)
    }

    with(builder) {
        setCategory(Notification.CATEGORY_SERVICE)
        setTicker("E-Taco")
        // Example: title "" and content "Done" gives the title "Done" and no text; when both are
        // empty, neither is set.
        if (title.isEmpty() && content.isNotEmpty()) {
            setContentTitle(content)
        } else if (title.isNotEmpty() && content.isEmpty()) {
            setContentTitle(title)
        } else if (title.isNotEmpty() && content.isNotEmpty()) {
            setContentTitle(title)
            setContentText(content)
        }
        setSubText(subText)
        setColor(color)
        setColorized(true)
        setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_LIGHTS)
        setOnlyAlertOnce(true)
        setSilent(true)
        // A null cancelable counts as false, so tapping leaves the notification in place.
        setAutoCancel(cancelable ?: false)
        setContentIntent(pendingIntent)
        setVisibility(Notification.VISIBILITY_PUBLIC)
    }

    return builder
}

fun Context.createNotificationCompatWithRemoteViews(
    notificationIntent: Intent,
    channelName: String,
    remoteViews: RemoteViews
): NotificationCompat.Builder {
    val pendingIntent = PendingIntent.getActivity(
        this,
        0,
        notificationIntent,
        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        NotificationCompat.Builder(this, channelName)
    } else {
        NotificationCompat.Builder(this)
    }

    with(builder) {
        // The notification is ongoing and not auto-cancelled, so this layout stays until the code
        // that posted it removes it.
        setContent(remoteViews)
            .setCategory(Notification.CATEGORY_SERVICE)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .setAutoCancel(false)
            .setContentIntent(pendingIntent)
        setVisibility(Notification.VISIBILITY_PUBLIC)
    }

    return builder
}

fun Context.updateResources(language: String): Context {
    // Unlisted codes become a language-only Locale, for example "fr" gives French; "gb_en" and
    // "us" both drop the country.
    val locale = when (language) {
        "mo_cn_英国" -> Locale.CHINA
        "hk_tw_英國" -> Locale.TAIWAN
        "gb_en" -> Locale.ENGLISH
        "us" -> Locale.ENGLISH
        else -> Locale(language)
    }
    // This changes the JVM-wide default, which also affects later Locale.getDefault() calls such
    // as the ones in getDeviceName.
    Locale.setDefault(locale)

    val configuration = resources.configuration
    configuration.setLocale(locale)
    return createConfigurationContext(configuration)
}

fun Context.goToActivity(destination: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this, destination)
    // CLEAR_TASK together with NEW_TASK removes every activity in the target task first, so Back
    // cannot return to earlier screens; NEW_TASK also lets a non-activity Context start the
    // activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    if (bundle != null) {
        intent.putExtras(bundle)
    }

    startActivity(Intent(intent))
}

fun Context.hideSoftKeyBoard() {
    try {
        // A receiver that is not a BaseActivity throws ClassCastException here, and the exception
        // is only logged.
        val context = this as BaseActivity
        val view = context.currentFocus
        if (view != null) {
            val imm: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, Constants.HIDE_KEYBOARD_FLAG)
            view.unFocusView()
        }
    } catch (exp: Exception) {
        Log.d("EldException", exp.message ?: "Forbidden parse")
    }
}

/**
 Get integer dimension
 */
fun Context.getIntDimension(@DimenRes dimenId: Int) =
    resources.getDimension(dimenId).toInt()

/**
 * Get resources animation imported
 */
fun Context.getResourcesAnimation(@AnimRes resId: Int): Animation = AnimationUtils.loadAnimation(this, resId)

/**
 * Get resources color
 */
fun Context.obtainColor(@ColorRes colorReference: Int): Int =
    ContextCompat.getColor(this, colorReference)

/**
 * Get resources drawable
 */
fun Context.obtainDrawable(@DrawableRes drawableReference: Int): Drawable? =
    ContextCompat.getDrawable(this, drawableReference)
