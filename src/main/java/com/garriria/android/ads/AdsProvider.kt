/*
 * Names the supported ad networks as string constants in a companion.
 */
package com.garriria.android.ads

class AdsProvider {
    companion object {
        const val VUNGLE = "vungle"
        const val ADMOB_GOOGLE = "admob google"
        const val UNITY = "unity"
    }
}
