/*
 * Reports a readable device name and whether Bluetooth is on.
 */
package com.garriria.android.extensions

import android.bluetooth.BluetoothAdapter
import android.os.Build
import java.util.Locale

/**
 * get device name
 */
fun getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    // The check ignores case, so maker "Abc" with model "abc 5" gives "abc 5", while model "Z9"
    // gives "Abc Z9".
    return if (model.lowercase(Locale.getDefault()).startsWith(manufacturer.lowercase(Locale.getDefault()))) {
        model
    } else {
        "$manufacturer $model"
    }
}

/**
 * verify if bluetooth is enable
 */
fun enableBT(): Boolean = BluetoothAdapter.getDefaultAdapter()?.isEnabled == true
