/*
 * Holds one music offer as parsed by Gson through the SerializedName keys, and lets it be put into
 * and taken out of an Android Parcel. Both directions use the same nine-field order.
 */
package com.garriria.android.network.models.offers

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A music offer, shown under its artist's name.
 */
data class MusicModel(

	@field:SerializedName("id")
	val id: Int?,

	@field:SerializedName("artist_name")
	val artistName: String?,

	@field:SerializedName("title")
	val title: String?,

	@field:SerializedName("description")
	val description: String?,

	@field:SerializedName("reward")
	val reward: Int?,

	@field:SerializedName("type")
	val type: String?,

	@field:SerializedName("link")
	val link: String?,

	@field:SerializedName("provider")
	val provider: String?,

	@field:SerializedName("placement_id")
	val placementId: String?
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			// writeValue keeps a null id or reward null on the way back, matching readValue with a
			// cast to Int?.
			writeValue(id)
			writeString(artistName)
			writeString(title)
			writeString(description)
			writeValue(reward)
			writeString(type)
			writeString(link)
			writeString(provider)
			writeString(placementId)
		}
	}

	companion object CREATOR : Parcelable.Creator<MusicModel> {
		override fun createFromParcel(parcel: Parcel): MusicModel {
			// Same order as writeToParcel: id, artist name, title, description and reward, then
			// the four remaining strings.
			return MusicModel(
				parcel.readValue(Int::class.java.classLoader) as Int?,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readValue(Int::class.java.classLoader) as Int?,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<MusicModel?> {
			return arrayOfNulls(size)
		}
	}
}
