/*
 * Maps driver status names to numeric codes, string resource ids and color resource ids, all
 * through when expressions over the companion constants. Every converter falls back to UNKNOWN
 * (code 2, status_unknown text and color) for null or unrecognized input, so callers never get an
 * error. listOfStatus gives a fixed ordering of five statuses that leaves UNKNOWN out.
 */
package com.garriria.android.definition

import com.garriria.android.R

class DriverStatus {
    companion object {
        const val UNKNOWN = "UNKNOWN"
        const val REST = "REST"
        const val AVAILABLE = "AVAILABLE"
        const val OTHER_WORK = "OTHER_WORK"
        const val WORK_FOR_OTHER_ENTITIES = "WORK_FOR_OTHER_ENTITIES"
        const val DRIVINGS = "DRIVINGS"

        /**
         * Codes are not in declaration order: WORK_FOR_OTHER_ENTITIES is 1 and UNKNOWN is 2. The
         * literals repeated in convertToFloat must change together with these constants.
         */
        const val UNKNOWN_INT = 2
        const val REST_INT = 3
        const val AVAILABLE_INT = 4
        const val OTHER_WORK_INT = 5
        const val WORK_FOR_OTHER_ENTITIES_INT = 1
        const val DRIVINGS_INT = 6

        /**
         * Returns the same codes as convertStringToInt but as Float, using hardcoded literals
         * instead of the *_INT constants; for example REST gives 3f and null gives 2f.
         */
        fun convertToFloat(statusName: String?): Float {
            return when (statusName) {
                UNKNOWN -> 2f
                REST -> 3f
                AVAILABLE -> 4f
                OTHER_WORK -> 5f
                WORK_FOR_OTHER_ENTITIES -> 1f
                DRIVINGS -> 6f
                else -> 2f
            }
        }

        /**
         * Round trip with convertIntToString: AVAILABLE goes to 4 and 4 back to AVAILABLE, but an
         * unrecognized name such as "IDLE" goes to 2, which reads back as UNKNOWN, so the original
         * text is lost.
         */
        fun convertStringToInt(statusName: String?): Int {
            return when (statusName) {
                UNKNOWN -> UNKNOWN_INT
                REST -> REST_INT
                AVAILABLE -> AVAILABLE_INT
                OTHER_WORK -> OTHER_WORK_INT
                WORK_FOR_OTHER_ENTITIES -> WORK_FOR_OTHER_ENTITIES_INT
                DRIVINGS -> DRIVINGS_INT
                else -> UNKNOWN_INT
            }
        }

        /**
         * Codes outside 1 to 6, including null and 0, yield the unknown label.
         */
        fun convertIntToStringId(statusCode: Int?): Int {
            return when (statusCode) {
                UNKNOWN_INT -> R.string.status_unknown
                REST_INT -> R.string.status_rest_break
                AVAILABLE_INT -> R.string.status_available
                OTHER_WORK_INT -> R.string.status_other_work
                WORK_FOR_OTHER_ENTITIES_INT -> R.string.status_work_other_entities
                DRIVINGS_INT -> R.string.status_driving_label
                else -> R.string.status_unknown
            }
        }

        fun convertIntToString(statusCode: Int?): String {
            return when (statusCode) {
                UNKNOWN_INT -> UNKNOWN
                REST_INT -> REST
                AVAILABLE_INT -> AVAILABLE
                OTHER_WORK_INT -> OTHER_WORK
                WORK_FOR_OTHER_ENTITIES_INT -> WORK_FOR_OTHER_ENTITIES
                DRIVINGS_INT -> DRIVINGS
                else -> UNKNOWN
            }
        }

        /**
         * Name-based twin of convertIntToStringId; both tables must stay in step so a status shows
         * the same label whether looked up by name or by code.
         */
        fun convertStringToStringId(statusName: String?): Int {
            return when (statusName) {
                UNKNOWN -> R.string.status_unknown
                REST -> R.string.status_rest_break
                AVAILABLE -> R.string.status_available
                OTHER_WORK -> R.string.status_other_work
                WORK_FOR_OTHER_ENTITIES -> R.string.status_work_other_entities
                DRIVINGS -> R.string.status_driving_label
                else -> R.string.status_unknown
            }
        }

        /**
         * Color resource id per code; null or unknown codes share the UNKNOWN color.
         */
        fun convertIntToIntColor(statusCode: Int?): Int {
            return when (statusCode) {
                UNKNOWN_INT -> R.color.status_unknown_color
                REST_INT -> R.color.status_rest_break_color
                AVAILABLE_INT -> R.color.status_available_color
                OTHER_WORK_INT -> R.color.status_other_work_color
                WORK_FOR_OTHER_ENTITIES_INT -> R.color.status_work_entities_color
                DRIVINGS_INT -> R.color.status_driving_color
                else -> R.color.status_unknown_color
            }
        }

        /**
         * Same colors keyed by name; entries must match convertIntToIntColor.
         */
        fun convertStringToIntColor(statusName: String?): Int {
            return when (statusName) {
                UNKNOWN -> R.color.status_unknown_color
                REST -> R.color.status_rest_break_color
                AVAILABLE -> R.color.status_available_color
                OTHER_WORK -> R.color.status_other_work_color
                WORK_FOR_OTHER_ENTITIES -> R.color.status_work_entities_color
                DRIVINGS -> R.color.status_driving_color
                else -> R.color.status_unknown_color
            }
        }

        /**
         * Builds a new mutable ArrayList on each call, in a fixed order starting with DRIVINGS;
         * UNKNOWN is absent, so it cannot be chosen from this list.
         */
        fun listOfStatus(): List<String> {
            return arrayListOf(
                DRIVINGS, AVAILABLE, REST, OTHER_WORK, WORK_FOR_OTHER_ENTITIES
            )
        }
    }
}
