/*
 * Holds the shared key string for the ads callback intent.
 */
package com.garriria.android.ads

object AdsConstants {
    const val ADS_CALL_BACK_INTENT = "ADS_CALL_BACK_INTENT"
}
