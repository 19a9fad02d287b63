package com.garriria.android.extensions

import android.content.Context
import android.graphics.Bitmap
import android.util.TypedValue
import com.google.android.gms.common.util.Base64Utils
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale

fun Int.convertMeterToKilometer(): String {
    // For example, 1234 m gives "1.23 Km". 1500 m gives "1.5 Km" because the Double drops the
    // trailing zero.
    val distanceInKilometer = BigDecimal.valueOf(this / 1000.0)
        .setScale(2, RoundingMode.HALF_UP).toDouble()
    return "$distanceInKilometer Km"
}

/**
 * A reward or score with thousands separators, e.g. 12500 gives "12,500"; null gives "0".
 */
fun Int?.toFormattedPrice(): String = String.format(Locale.US, "%,d", this.orZero())

/**
 * extension for converting not null bitmap and return his base64 notation
 * @return String
 */
fun Bitmap.toBase64(): String {
    val stream = ByteArrayOutputStream()
    // PNG is lossless, so the quality value of 100 has no effect.
    this.compress(Bitmap.CompressFormat.PNG, 100, stream)
    val byteArray: ByteArray = stream.toByteArray()
    return Base64Utils.encode(byteArray)
}

/**
 * extension for get width of font sp convert to px
 * @param sp representation of font size
 * @param context for get display density pixel
 */
fun spToPx(sp: Float, context: Context) =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp,
        context.resources.displayMetrics
    ).toInt()

/**
 * extension for get width of convert dp to px
 * @param dp dp
 * @param context for get display density pixel
 */
fun dpToPx(dp: Float, context: Context) =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        context.resources.displayMetrics
    ).toInt()

/**
 * extension for convert pixel to dp
 * @param px
 * @param context
 */
fun pxToDp(px: Int, context: Context) = px / context.resources.displayMetrics.density

/**
 * extension for int
 * convert a duration in seconds into an "h:mm" string
 * @param roundingMode as RoundingMode, by default RoundingMode.UP; can be HALF_UP, DOWN etc..
 */
fun Int.secondToHourLabel(roundingMode: RoundingMode = RoundingMode.UP): String {
    // Durations under a minute show "0:01" rather than "0:00". Zero falls through and gives
    // "0:00".
    if (this in 1..59) {
        return "0:01"
    }
    val hour = this / 3600
    val df = DecimalFormat("##").apply { this.roundingMode = roundingMode }
    // For example, 3700 s gives hour 1, and 100 s / 60 = 1.67 rounds UP to "2", giving "1:02".
    var minute = df.format(this.toFloat() % 3600 / 60)
    if (minute.toInt() < 10) {
        minute = "0$minute"
    }
    // Minutes rounded up to 60 roll over to the next hour.
    if (minute == "60") return "${hour + 1}:00"
    return "$hour:$minute"
}
