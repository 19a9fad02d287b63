/*
 * Config response wrapping one Android object. It is made Parcelable by handing off to that
 * object's own parcel format, with no extra header added.
 */
package com.garriria.android.network.models.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetConfigRes(
    @SerializedName("android")
    val android: Android,
) : Parcelable {
    constructor(parcel: Parcel, ) : this(
        Android.CREATOR.createFromParcel(parcel))

    /**
     * Writes only android's fields, with no marker of its own; the constructor reads them back
     * through Android.CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        android.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetConfigRes> {
        override fun createFromParcel(parcel: Parcel): GetConfigRes {
            return GetConfigRes(parcel)
        }

        override fun newArray(size: Int): Array<GetConfigRes?> {
            return arrayOfNulls(size)
        }
    }
}
