package com.garriria.android.network.models.offers

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * One web game of the game list: url is the page its game screen loads and adId the rewarded ad
 * unit played on that screen.
 */
data class GameModel(

	@field:SerializedName("name")
	val name: String?,

	@field:SerializedName("title")
	val title: String?,

	@field:SerializedName("image")
	val image: String?,

	@field:SerializedName("url")
	val url: String?,

	@field:SerializedName("ad_id")
	val adId: String?
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			writeString(name)
			writeString(title)
			writeString(image)
			writeString(url)
			writeString(adId)
		}
	}

	companion object CREATOR : Parcelable.Creator<GameModel> {
		override fun createFromParcel(parcel: Parcel): GameModel {
			// Reads follow the write order.
			return GameModel(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<GameModel?> {
			return arrayOfNulls(size)
		}
	}
}
