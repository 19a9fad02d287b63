/*
 * Maps the two driving-limit warning names to string resources; unlike the status lookups it
 * returns null for anything else, so callers must handle a missing label.
 */
package com.garriria.android.definition

import com.garriria.android.R

class WarningList {
    companion object {
        const val APPROACHING_DRIVING = "APPROACHING_DRIVING"
        const val EXCESSIVE_DRIVING = "EXCESSIVE_DRIVING"

        fun convertStringToStringId(statusName: String?): Int? {
            return when (statusName) {
                APPROACHING_DRIVING -> R.string.drivingmode_approaching_driving_limit
                EXCESSIVE_DRIVING -> R.string.global_exceeded_driving_limit
                else -> null
            }
        }
    }
}
