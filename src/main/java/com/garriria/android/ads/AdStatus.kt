/*
 * Parcelable ad lifecycle states, declared as parcelized objects so they can travel in Bundles.
 */
package com.garriria.android.ads

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AdStatus: Parcelable {
    @Parcelize
    object Loading: AdStatus()
    @Parcelize
    object Finished: AdStatus()
    @Parcelize
    object Loaded : AdStatus()
}
