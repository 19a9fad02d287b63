package com.garriria.android.network.models.offers

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.garriria.android.ads.AdStatus

/**
 * An ad offer. adStatus and lastView are kept by the app: the load state of the ad, and the time
 * until which the ad waits before it is offered again.
 */
data class AdModel(

	@field:SerializedName("description")
	val description: String?,

	@field:SerializedName("id")
	val id: Int?,

	@field:SerializedName("link")
	val link: String?,

	@field:SerializedName("placement_id")
	val placementId: String,

	@field:SerializedName("provider")
	val provider: String,

	@field:SerializedName("reward")
	val reward: Int?,

	@field:SerializedName("title")
	val title: String?,

	@field:SerializedName("exclusive_offers")
	val exclusiveOffers: String?,

	@field:SerializedName("type")
	val type: String?,

	val adStatus: AdStatus?,

	val lastView: Long?,

	val color: String?
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			writeString(description)
			writeValue(id)
			writeString(link)
			writeString(placementId)
			writeString(provider)
			writeValue(reward)
			writeString(title)
			writeString(exclusiveOffers)
			writeString(type)
			writeParcelable(adStatus, flags)
			writeValue(lastView)
			writeString(color)
		}
	}

	companion object CREATOR : Parcelable.Creator<AdModel> {
		override fun createFromParcel(parcel: Parcel): AdModel {
			// Reads follow the write order; writeValue keeps a null Int or Long null.
			return AdModel(
				parcel.readString(),
				parcel.readValue(Int::class.java.classLoader) as Int?,
				parcel.readString(),
				parcel.readString().orEmpty(),
				parcel.readString().orEmpty(),
				parcel.readValue(Int::class.java.classLoader) as Int?,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readParcelable(AdStatus::class.java.classLoader),
				parcel.readValue(Long::class.java.classLoader) as Long?,
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<AdModel?> {
			return arrayOfNulls(size)
		}
	}
}
