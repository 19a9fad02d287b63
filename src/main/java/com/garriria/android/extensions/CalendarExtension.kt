/*
 * Date, time and duration helpers that format and parse dates with SimpleDateFormat in the default
 * locale, turn second counts and day percentages into hour and minute labels, and do arithmetic on
 * times written as hours.minutes floats. Formatters built through initializeFormatter take an
 * optional time zone, while the rest use the device's. The parsing helpers catch ParseException
 * and return null or an empty string instead. getTimeDifference depends on getHours and getMinutes
 * to split each float into a whole hour and the two digits after the point.
 */
package com.garriria.android.extensions

import android.content.Context

import androidx.core.util.Pair

import com.garriria.android.utils.Constants
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.truncate

const val ALLOWED_RANGE = 365

/**
 * Gives whole days between the two dates in either order, truncated; dates 36 hours apart give 1.
 */
fun Date.dayDifference(endDate: Date) =
    (abs(this.time - endDate.time) / (1000 * 60 * 60 * 24)).toInt()

// Without a time zone the formatter keeps the device's.
fun initializeFormatter(
    format: String,
    timeZone: TimeZone? = null,
): SimpleDateFormat {
    return SimpleDateFormat(
        format,
        Locale.getDefault()
    ).apply { timeZone?.let { setTimeZone(it) } }
}

fun Date.toTripsDateRangeFormat(
    context: Context,
    timeZone: TimeZone? = null,
): String {
    return initializeFormatter("dd/MM/yyyy", timeZone).format(this)
}

/**
 * Returns null when the text does not match dd/MM/yyyy.
 */
fun String.parseFromTripsDateRangeFormat(timeZone: TimeZone? = null, context: Context): Date? {
    val formatter = initializeFormatter("dd/MM/yyyy", timeZone)
    var parsedDate: Date? = null
    try {
        parsedDate = formatter.parse(this)
    } catch (_: ParseException) {
    }
    return parsedDate
}


fun currentTime(context: Context): String {
    return initializeFormatter(
        "yyyy-MM-dd HH:mm:ss.SSS", null
    ).format(Date())
}

fun Date.toDownloadLogFormat(
    context: Context,
    timeZone: TimeZone? = null,
): String {
    return initializeFormatter(
        "yyyy-MM-dd",
        timeZone
    ).format(this)
}

fun String.reformatDate(
    inputFormat: String = "yyyy-MM-dd",
    outputFormat: String = "MMMM dd",
): String =
    formatDateToString(inputFormat, outputFormat, this)

fun String.toEldDailyDetailDateLabel(
    inputFormat: String = "yyyy-MM-dd",
    outputFormat: String = "cccc, MMMM dd",
): String {
    val date = formatDateToString(inputFormat, outputFormat, this)
    // Capitalises only the first character and lowercases the rest before title-casing.
    return (date.substring(0, 1).uppercase(Locale.getDefault()) +
            date.substring(1).lowercase(Locale.getDefault())).toTitleCase()
}

/**
 * Uses the device's time zone.
 */
fun Date.setFormat(format: String = "yyyy-MM-dd HH:mm:ss"): String {
    val formatter = SimpleDateFormat(format, Locale.getDefault())
    return formatter.format(this)
}

/**
 * Examples: 3661 gives "1h 1m", 3600 gives "1h", 90 gives "1m", 45 gives "45s" and 86400 gives
 * "24h".
 */
fun Long.secondToHourToEldSegmentedProgressLineLabel(): String {
    val hours = (this / 3600).toInt()
    val minutes = ((this % 3600) / 60).toInt()
    val seconds = (this % 60).toInt()
    return if (hours == 24) "${hours}h"
    else if (hours == 0 || minutes == 0 || seconds == 0) {
        if (hours == 0 && minutes == 0 && seconds != 0) "${seconds}s"
        else if (hours == 0 && seconds == 0 && minutes != 0) "${minutes}m"
        else if (hours != 0 && seconds != 0) "${hours}h"
        else if (hours == 0 && seconds != 0) "${minutes}m"
        else if (hours != 0 && minutes == 0) "${hours}h"
        else " ${minutes}m"
    } else
        "${hours}h ${minutes}m"
}

/**
 * Returns hours, minutes and seconds in that order; 3725 gives [1, 2, 5].
 */
fun Long.secondToHourMinSec(): ArrayList<Int> {
    val hours = (this / 3600).toInt()
    val minutes = ((this % 3600) / 60).toInt()
    val seconds = (this % 60).toInt()

    val arrayList: ArrayList<Int> = ArrayList()
    arrayList.add(hours)
    arrayList.add(minutes)
    arrayList.add(seconds)
    return arrayList
}


/**
 * Treats the value as a percentage of a day: 25.0 gives 6.0 hours, and null gives 0.
 */
fun Double?.percentageToHour(): Float {
    return (24 * (this ?: 0.0).toFloat()) / 100
}

/**
 * Returns the total number of seconds paired with the "HH:mm" label and the [hours, minutes, seconds] array.
 */
fun Double?.percentageToHourAndMinLabel(chart: Boolean? = true): Pair<Long, Pair<String, Array<Int>>> {
    // When chart is true, the value is a day percentage; otherwise it is already a number of
    // hours.
    val totalHours: Float = if (chart == true) {
        this?.percentageToHour().orZero()
    } else {
        this?.toFloat().orZero()
    }
    // With FLOOR rounding and no decimals, the format keeps only the whole part of the number.
    val df = DecimalFormat("##").apply {
        roundingMode = RoundingMode.FLOOR
    }

    val hour: Int = df.format(totalHours).toInt()
    // Example with 12.5 hours: hour 12, decimal 0.5, min 30.0, sec 0, giving the label "12:30",
    // the array [12, 30, 0] and 45000 seconds.
    val decimal = totalHours.orZero() - df.format(totalHours).toDouble()
    val min: Double = decimal * 60
    val wholeMinutes = df.format(min).toDouble()
    val sec: Double = min.orZero() - wholeMinutes
    val seconds: Int = (sec * 60).roundToInt()
    var h = hour
    var mi = min.toInt()
    var s = seconds
    if (mi == 60) {
        h++
        mi = 0
        s = 0
    }
    // Pads single digits with a leading zero.
    val hourLabel: String = if (h < 10) String.format("0%s", h.toString()) else h.toString()
    val minuteLabel: String = if (mi < 10) String.format("0%s", mi.toString()) else mi.toString()
    val label = "$hourLabel:$minuteLabel"
    val timeArray = arrayOf(h, mi, s)
    val pair = Pair(label, timeArray)
    val totalSeconds: Long = (h * 3600 + mi * 60 + s).toLong()
    return Pair(totalSeconds, pair)
}

/**
 * The order of start and end does not matter.
 */
fun hourLabelDailyActivity(start: Long, end: Long): String =
    abs(end - start).secondToHourToEldSegmentedProgressLineLabel()

fun formatDateToString(
    inputFormat: String,
    outputFormat: String,
    inputDate: String
): String {
    val inputFormatter = SimpleDateFormat(inputFormat, Locale.getDefault())
    val outputFormatter = SimpleDateFormat(outputFormat, Locale.getDefault())
    var date = ""
    try {
        // Both formatters use the default locale and the device's time zone.
        val parsedDate: Date? = inputDate.let { inputFormatter.parse(it) }
        date = outputFormatter.format(parsedDate)
    } catch (_: ParseException) {
    }
    return date
}

fun getToday(): String {
    val date: Date = Calendar.getInstance().time
    return SimpleDateFormat(
        "yyyy-MM-dd", Locale.getDefault()
    ).format(date)
}

/**
 * Truncates toward zero; in twelve-hour mode, the constant is subtracted once the whole hour
 * exceeds it.
 */
fun Float.getHours(twelveMode: Boolean? = false): Int {
    return truncate(if (twelveMode == true && truncate(this) > Constants.TWELVE_HOUR_MODE_MAX_VALUE) (this - Constants.TWELVE_HOUR_MODE_MAX_VALUE) else this).toInt()
}

fun Float.getMinutes(): Int {
    // Reads the two digits after the point as minutes: 8.30 gives 30.
    return (100 * (this - this.getHours())).roundToInt()
}


/**
 * Difference between two times written as hours.minutes; an end time of 0.00 counts as midnight of the next day.
 */
fun getTimeDifference(
    endTime: Float,
    startTime: Float,
): Float {
    // Example: start 8.45, end 10.15 gives hours 2 and minutes -30, which borrows to 1.30; end
    // 0.00 with start 22.30 becomes 24.00 and also gives 1.30.
    var end = endTime
    var hours = end.getHours() - startTime.getHours()
    if (end.getHours() == 0 && end.getMinutes() == 0) {
        end += 24
        hours = end.getHours() - startTime.getHours()
    }
    return if (startTime.getMinutes() > end.getMinutes()) {
        var minutes = end.getMinutes() - startTime.getMinutes()
        if (minutes < 0) {
            hours -= 1
            minutes += 60
        }
        hours + minutes.toFloat() / 100
    } else {
        // When no borrow is needed, plain float subtraction keeps the hours.minutes form: 10.45
        // minus 8.15 is about 2.30.
        end - startTime
    }
}
