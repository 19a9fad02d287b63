/*
 * Balance response that Gson fills and that is passed between Android components as a Parcelable.
 * Each nullable Int is written as a 0/1 flag, with the value written only when present, and
 * Creator reads the same pairs back in the same order.
 */
package com.garriria.android.network.models.wallet

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetBalanceRes(
    @field:SerializedName("balance")
    val balance: Int? = null,

    @field:SerializedName("convertedValue")
    val convertedValue: Int? = null,

    @field:SerializedName("maxPoint")
    val maxPoint: Int? = null,
) : Parcelable {

    /**
     * The write order must match createFromParcel. For example, balance=5 with the others null
     * writes the ints 1, 5, 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (balance == null) {
            // mark whether a value follows
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
        }
        balance?.let { parcel.writeInt(it) } // write the value

        if (convertedValue == null) { // mark whether a value follows
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
        }
        convertedValue?.let { parcel.writeInt(it) } // write the value

        if (maxPoint == null) { // mark whether a value follows
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
        }
        maxPoint?.let { parcel.writeInt(it) } // write the value
    }

    /**
     * No file descriptors are written, so this returns 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetBalanceRes> {
        override fun createFromParcel(parcel: Parcel): GetBalanceRes {
            // Kotlin evaluates these arguments left to right, so each flag read is followed by its
            // value read only when the flag is nonzero.
            return GetBalanceRes(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<GetBalanceRes?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetBalanceRes> = Creator()
    }
}
