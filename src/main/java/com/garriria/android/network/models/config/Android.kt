/*
 * Holds Android app settings that Gson reads from the config JSON and that are passed between
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order. Each nullable number or flag is stored as a marker int, followed by its value only when
 * it is present. appOpen goes last as a string.
 */
package com.garriria.android.network.models.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Android(
    @SerializedName("current_version")
    val currentVersion: Int?,
    @SerializedName("min_version")
    val minVersion: Int?,
    @SerializedName("referal_min_view")
    val referalMinView: Int?,
    @SerializedName("referal_gift")
    val referalGift: Int?,
    @SerializedName("available")
    val available: Boolean?,
    @SerializedName("app_open")
    val appOpen: String?
) : Parcelable {
    /**
     * Reads a marker for each field. NONE means null and no value follows; otherwise the next int
     * is the value, and for available a nonzero int means true.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == NONE) null else parcel.readInt(),
        if (parcel.readInt() == NONE) null else parcel.readInt(),
        if (parcel.readInt() == NONE) null else parcel.readInt(),
        if (parcel.readInt() == NONE) null else parcel.readInt(),
        if (parcel.readInt() == NONE) null else parcel.readInt() != 0,
        parcel.readString()
    )

    /**
     * Example: a minVersion of 21 writes 1 then 21, while a null minVersion writes only 0, so the
     * reader consumes one int for it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (currentVersion == null) parcel.writeInt(NONE) else {
            parcel.writeInt(1)
            parcel.writeInt(currentVersion)
        }
        if (minVersion == null) parcel.writeInt(NONE) else {
            parcel.writeInt(1)
            parcel.writeInt(minVersion)
        }
        if (referalMinView == null) parcel.writeInt(NONE) else {
            parcel.writeInt(1)
            parcel.writeInt(referalMinView)
        }
        if (referalGift == null) parcel.writeInt(NONE) else {
            parcel.writeInt(1)
            parcel.writeInt(referalGift)
        }
        if (available == null) parcel.writeInt(NONE) else {
            parcel.writeInt(1)
            parcel.writeInt(if (available) 1 else 0)
        }
        parcel.writeString(appOpen)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Android> {
            override fun createFromParcel(parcel: Parcel): Android {
                return Android(parcel)
            }

            override fun newArray(size: Int): Array<Android?> = arrayOfNulls(size)
        }

        private const val NONE = 0
    }
}
