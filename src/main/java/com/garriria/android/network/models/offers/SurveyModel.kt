/*
 * Holds one survey offer, filled by Gson from JSON keys named in the annotations, and flattens it
 * into an Android Parcel and back. color has no annotation, so Gson matches it by its field name.
 * writeToParcel and CREATOR.createFromParcel share one fixed field order, so any field added,
 * removed or moved must change both in step.
 */
package com.garriria.android.network.models.offers

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SurveyModel(

	@field:SerializedName("description")
	val description: String?,

	@field:SerializedName("id")
	val id: Int?,

	@field:SerializedName("options")
	val options: List<String>?,

	@field:SerializedName("placement_id")
	val placementId: String?,

	@field:SerializedName("reward")
	val reward: Int?,

	@field:SerializedName("survey_title")
	val surveyTitle: String?,

	@field:SerializedName("title")
	val title: String?,

	@field:SerializedName("exclusive_offers")
	val exclusiveOffers: String?,

	@field:SerializedName("type")
	val type: String?,

	@field:SerializedName("ad_id")
	val adId: String?,

	@field:SerializedName("is_visible")
	val isVisible: Boolean? = null,

	val color: String?,
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			writeString(description)
			// Nullable numbers go out as a 0/1 presence flag followed by the value only when
			// present, so a null id writes just 0 while id 7 writes 1 then 7, which keeps null
			// apart from a real 0.
			if (id == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(id)
			}

			writeStringList(options)
			writeString(placementId)
			if (reward == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(reward)
			}
			writeString(surveyTitle)
			writeString(title)
			writeString(exclusiveOffers)
			writeString(type)
			writeString(adId)
			if (isVisible == null) {
				writeInt(0)
			} else {
				writeInt(1)
				// The nullable Boolean uses the same flag plus a second int, so false becomes 1
				// then 0 and true becomes 1 then 1.
				writeInt(if (isVisible) 1 else 0)
			}
			writeString(color)
		}
	}

	companion object CREATOR : Parcelable.Creator<SurveyModel> {
		override fun createFromParcel(parcel: Parcel): SurveyModel {
			// Arguments are read in constructor order, and each readInt consumes one int, so the
			// flag check and the value read use two separate ints. A flag of 0 skips the value
			// read, matching a write with no value.
			return SurveyModel(
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.createStringArrayList(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<SurveyModel?> {
			return arrayOfNulls(size)
		}
	}
}
