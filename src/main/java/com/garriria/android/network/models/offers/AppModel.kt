/*
 * Holds one app offer as Gson reads it from JSON through the SerializedName keys, and writes it to
 * and reads it back from an Android Parcel. writeToParcel and CREATOR.createFromParcel must keep
 * the same field order.
 */
package com.garriria.android.network.models.offers

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * An app offer: the app to install or review, found by packageName.
 */
data class AppModel(

	@field:SerializedName("id")
	val id: Int?,

	@field:SerializedName("name")
	val name: String?,

	@field:SerializedName("title")
	val title: String?,

	@field:SerializedName("description")
	val description: String?,

	@field:SerializedName("reward")
	val reward: Int?,

	@field:SerializedName("cover")
	val cover: String?,

	@field:SerializedName("type")
	val type: String?,

	@field:SerializedName("link")
	val link: String?,

	@field:SerializedName("provider")
	val provider: String?,

	@field:SerializedName("placement_id")
	val placementId: String?,

	@field:SerializedName("package_name")
	val packageName: String?
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			// Nullable Ints go through writeValue, which records a type marker, so a null id or
			// reward comes back as null. Strings use writeString, which keeps null too.
			writeValue(id)
			writeString(name)
			writeString(title)
			writeString(description)
			writeValue(reward)
			writeString(cover)
			writeString(type)
			writeString(link)
			writeString(provider)
			writeString(placementId)
			writeString(packageName)
		}
	}

	companion object CREATOR : Parcelable.Creator<AppModel> {
		override fun createFromParcel(parcel: Parcel): AppModel {
			// Reads the fields in the order writeToParcel wrote them. A swap here would put values
			// into the wrong fields.
			return AppModel(
				parcel.readValue(Int::class.java.classLoader) as Int?,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readValue(Int::class.java.classLoader) as Int?,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<AppModel?> {
			return arrayOfNulls(size)
		}
	}
}
