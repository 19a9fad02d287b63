/*
 * Holds either a string resource id or a literal string, never both non-null, so a message can be
 * passed around before a Context is available and resolved later with getString. The two setters
 * keep that rule, and the Parcelable code lets the value travel in a Bundle or Intent.
 */
package com.garriria.android.extensions

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

class StringRef(
    private val refParam: Int? = null,
    private val stringParam: String? = null
) :
    Parcelable {
    /**
     * Setting a non-null ref clears string; init assigns ref first and string second, so when both
     * constructor values are given, the string wins and ref becomes null.
     */
    var ref: Int? = null
        set(value) {
            field = value
            if (value != null)
                string = null
        }
        get() {
            return field
        }

    var string: String? = null
        set(value) {
            field = value
            if (value != null)
                ref = null
        }
        get() {
            return field
        }

    init {
        ref = refParam
        string = stringParam
    }

    override fun toString(): String {
        return "$ref - $string"
    }

    /**
     * A resource id takes priority and is formatted with whichever args are non-null, in order; a
     * null arg is skipped, so args2 alone fills the first placeholder.
     */
    fun getString(
        context: Context,
        args1: Any? = null,
        args2: Any? = null,
        args3: Any? = null
    ): String {
        return when {
            ref != null -> ref?.let { refInt ->
                val anyList = arrayListOf<Any>()
                args1?.let { anyList.add(it) }
                args2?.let { anyList.add(it) }
                args3?.let { anyList.add(it) }
                when {
                    anyList.isEmpty() -> context.getString(refInt)
                    else -> context.getString(refInt, *anyList.toTypedArray())
                }
            } ?: ""

            string != null -> string

            else -> ""
        } ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The layout is 1 then the id when ref is set, or a single 0 when it is not, followed by
        // the string; the nested writeInt emits the 1 before the outer call writes the id.
        dest.writeInt(ref?.let {
            dest.writeInt(1)
            it
        } ?: 0)
        dest.writeString(string)
    }

    class Creator : Parcelable.Creator<StringRef> {
        override fun createFromParcel(parcel: Parcel): StringRef {
            // The reads mirror writeToParcel: the flag first, then the id only if the flag is
            // non-zero, then the string.
            return StringRef(if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<StringRef?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StringRef> = Creator()
    }
}
