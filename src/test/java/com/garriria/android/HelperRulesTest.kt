/*
 * Exercises the extension helpers: seconds split into hours, minutes and seconds, a date parsed in
 * one time zone and printed in another, a null string passed to fromHtml, and enableBT on a device
 * without Bluetooth.
 */
package com.garriria.android

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.garriria.android.extensions.enableBT
import com.garriria.android.extensions.fromHtml
import com.garriria.android.extensions.parseFromTripsDateRangeFormat
import com.garriria.android.extensions.secondToHourMinSec
import com.garriria.android.extensions.toTripsDateRangeFormat
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBluetoothAdapter

@RunWith(RobolectricTestRunner::class)
class HelperRulesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun timeTextAndDeviceHelpers() {
        // 3661 s = 1 × 3600 + 1 × 60 + 1, so the result is [1, 1, 1].
        assertEquals(listOf(1, 1, 1), 3661L.secondToHourMinSec())

        // Midnight in Tokyo is still the day before in UTC.
        val date = "01/01/2026".parseFromTripsDateRangeFormat(TimeZone.getTimeZone("Asia/Tokyo"), context)!!
        assertEquals("31/12/2025", date.toTripsDateRangeFormat(context, TimeZone.getTimeZone("UTC")))

        // A null string gives empty text rather than throwing.
        assertEquals("", (null as String?).fromHtml().toString())

        // The shadow reports Bluetooth as unsupported, so enableBT must return false.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false)
        assertFalse(enableBT())
    }
}
