/*
 * Defines system log event names and their two sources, with lookups from a source to an icon
 * drawable and from an event name to a display string resource. Unknown sources get the Bluetooth
 * icon, and unknown events fall back to the driver status_unknown text.
 */
package com.garriria.android.definition

import com.garriria.android.R

class SystemLogsDef {
    companion object {
        const val BLE_ON = "BLE_ON"
        const val BLE_START_SCAN = "BLE_START_SCAN"
        const val BLE_FINISH_SCAN = "BLE_FINISH_SCAN"
        const val BLE_OFF = "BLE_OFF"
        const val BLE_START_CONNECTING = "BLE_START_CONNECTING"
        const val BLE_CONNECTED = "BLE_CONNECTED"
        const val BLE_CONNECT_FAIL = "BLE_CONNECT_FAIL"
        const val BLE_FIND_UNIT = "BLE_FIND_UNIT"
        const val BLE_DISCONNECTED = "BLE_DISCONNECTED"
        const val BLE_STRONG_SIGNAL = "BLE_STRONG_SIGNAL"
        const val BLE_WEAK_SIGNAL = "BLE_WEAK_SIGNAL"
        const val BLE_LOST = "BLE_LOST"
        const val INTERNET_LOST = "INTERNET_LOST"
        const val INTERNET_FOUND = "INTERNET_FOUND"
        const val BLUETOOTH = "BLUETOOTH"
        const val INTERNET = "INTERNET"

        /**
         * Compares by string value; any source other than INTERNET, including BLUETOOTH, returns
         * the Bluetooth icon.
         */
        fun getIcon(source: String): Int {
            return if (source == BLUETOOTH) R.drawable.ico_ble_1_5x
            else if (source == INTERNET) R.drawable.ico_wifi_1_5x
            else R.drawable.ico_ble_1_5x
        }

        /**
         * Several events share text: BLE_ON and INTERNET_FOUND both map to systemlogs_on, and
         * BLE_OFF and INTERNET_LOST both map to systemlogs_off, so only the event name tells them
         * apart.
         */
        fun convertStringToStringId(statusName: String?): Int {
            return when (statusName) {
                BLE_START_CONNECTING -> R.string.ble_started_connecting
                BLE_STRONG_SIGNAL -> R.string.systemlogs_strong_signal
                BLE_LOST -> R.string.ble_lost
                INTERNET_LOST -> R.string.systemlogs_off
                BLE_CONNECTED -> R.string.ble_connect_device
                BLE_WEAK_SIGNAL -> R.string.systemlogs_weak_signal
                BLE_START_SCAN -> R.string.ble_start_scanning
                BLE_OFF -> R.string.systemlogs_off
                INTERNET_FOUND -> R.string.systemlogs_on
                BLE_FINISH_SCAN -> R.string.ble_finish_scanning
                BLE_CONNECT_FAIL -> R.string.ble_connect_failed
                BLE_FIND_UNIT -> R.string.ble_found_devices
                BLE_DISCONNECTED -> R.string.ble_disconnected_device
                BLE_ON -> R.string.systemlogs_on
                else -> R.string.status_unknown
            }
        }

        /**
         * Typed counterpart of the BLUETOOTH and INTERNET strings; the lookups above take strings,
         * not these objects.
         */
        sealed class SystemLogSource {
            object Bluetooth : SystemLogSource()
            object Internet : SystemLogSource()
        }
    }
}
