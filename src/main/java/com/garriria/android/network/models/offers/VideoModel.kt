/*
 * Holds one video offer, filled by Gson from the annotated JSON keys, and matches color by its
 * field name. The same object can be passed through an Android Parcel. writeToParcel lays the
 * fields down in one fixed order and CREATOR.createFromParcel reads them back in that order, so
 * the two must be changed together.
 */
package com.garriria.android.network.models.offers

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VideoModel(

	@field:SerializedName("cover")
	val cover: String?,

	@field:SerializedName("description")
	val description: String?,

	@field:SerializedName("duration")
	val duration: String?,

	@field:SerializedName("exclusive_offers")
	val exclusiveOffers: String?,

	@field:SerializedName("id")
	val id: Int?,

	@field:SerializedName("is_visible")
	val isVisible: Boolean?,

	@field:SerializedName("link")
	val link: String?,

	@field:SerializedName("placement_id")
	val placementId: String?,

	@field:SerializedName("provider")
	val provider: String?,

	@field:SerializedName("reward")
	val reward: Int?,

	@field:SerializedName("title")
	val title: String?,

	@field:SerializedName("type")
	val type: String?,

	val color: String?
	): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			writeString(cover)
			writeString(description)
			writeString(duration)
			writeString(exclusiveOffers)
			// id and isVisible each write a 0/1 presence flag before their value, so null writes
			// only 0 and a real 0 or false still writes flag 1.
			if (id == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(id)
			}
			if (isVisible == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(if (isVisible) 1 else 0)
			}
			writeString(link)
			writeString(placementId)
			writeString(provider)
			// The condition is reversed compared with id, but the bytes are the same: 1 then the
			// value, or a lone 0 for null.
			if (reward != null) {
				writeInt(1)
				writeInt(reward)
			} else writeInt(0)
			writeString(title)
			writeString(type)
			writeString(color)
		}
	}

	companion object CREATOR: Parcelable.Creator<VideoModel> {
		override fun createFromParcel(parcel: Parcel): VideoModel {
			// Each readInt takes the next int in the parcel, so the flag and value reads for id,
			// isVisible and reward must stay in this order. The reward check tests != 0 rather
			// than == 0 but reads the same layout.
			return VideoModel(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readInt() else null,
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<VideoModel?> {
			return arrayOfNulls(size)
		}
	}
}
