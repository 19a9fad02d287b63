/*
 * Wraps each kind of row in an offers list (a section title, a balance progress entry, several
 * offer models, ads and an internal ad string) in one sealed hierarchy so the rows can be put in a
 * Parcel. Each subtype writes its fields in writeToParcel and rebuilds them in its CREATOR in the
 * same order. Most subtypes hand both steps to the wrapped model's own Parcelable code. No subtype
 * writes a tag naming itself, so a reader must already know which CREATOR to call, as
 * Parcel.readParcelable does from the class name it stores.
 */
package com.garriria.android.models

import android.os.Parcel
import android.os.Parcelable
import com.garriria.android.ads.admob.AdMobType
import com.garriria.android.network.models.offers.AdModel
import com.garriria.android.network.models.offers.AppModel
import com.garriria.android.network.models.offers.GameModel
import com.garriria.android.network.models.offers.MusicModel
import com.garriria.android.network.models.offers.SurveyModel
import com.garriria.android.network.models.offers.VideoModel
import com.garriria.android.network.models.wallet.GetBalanceRes

/**
 * Being sealed, its subclasses are known at compile time, so a when over a MainOffersModel can be
 * exhaustive without an else branch.
 */
sealed class MainOffersModel : Parcelable {

    data class Header(val title: String) : MainOffersModel() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
        }

        /**
         * Returning 0 here, as every subtype does, declares that no file descriptors are carried
         * in the written data.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Header> {
            override fun createFromParcel(parcel: Parcel): Header {
                // readString gives null only if null was written, and writeToParcel never writes
                // null because title is non-null, so the !! holds when reading at the right
                // position; a misaligned Parcel throws NullPointerException here.
                return Header(parcel.readString()!!)
            }

            /**
             * Parcel calls this to build a typed array of this subtype, whose null slots it then
             * fills.
             */
            override fun newArray(size: Int): Array<Header?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Progress(val progress: GetBalanceRes) : MainOffersModel() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The balance model writes its fields straight into dest with no length or tag, so
            // createFromParcel must read exactly those fields next through GetBalanceRes.CREATOR.
            progress.writeToParcel(dest, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Progress> {
            override fun createFromParcel(parcel: Parcel): Progress {
                return Progress(GetBalanceRes.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Progress?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class SurveyType(val surveyType: SurveyModel) : MainOffersModel() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            surveyType.writeToParcel(dest, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SurveyType> {
            override fun createFromParcel(parcel: Parcel): SurveyType {
                return SurveyType(SurveyModel.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<SurveyType?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class VideoType(val videoModel: VideoModel) : MainOffersModel() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            videoModel.writeToParcel(dest, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<VideoType> {
            override fun createFromParcel(parcel: Parcel): VideoType {
                return VideoType(VideoModel.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<VideoType?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class GameType(val gameModel: GameModel) : MainOffersModel() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            gameModel.writeToParcel(dest, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GameType> {
            override fun createFromParcel(parcel: Parcel): GameType {
                return GameType(GameModel.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<GameType?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * AppType and AppReview both wrap an AppModel and write identical data, so only the Kotlin
     * class, and with it the CREATOR used, tells them apart.
     */
    data class AppType(val appType: AppModel) : MainOffersModel() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            appType.writeToParcel(dest, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AppType> {
            override fun createFromParcel(parcel: Parcel): AppType {
                return AppType(AppModel.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<AppType?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class MusicType(val musicModel: MusicModel) : MainOffersModel() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            musicModel.writeToParcel(dest, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MusicType> {
            override fun createFromParcel(parcel: Parcel): MusicType {
                return MusicType(MusicModel.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<MusicType?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class AppReview(val appReview: AppModel) : MainOffersModel() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            appReview.writeToParcel(dest, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AppReview> {
            override fun createFromParcel(parcel: Parcel): AppReview {
                return AppReview(AppModel.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<AppReview?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * adClass is a var so it can be set after construction; as a data-class constructor property
     * it still counts in equals, hashCode and copy.
     */
    data class AdType(val adModel: AdModel, var adClass: AdMobType?) : MainOffersModel() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            adModel.writeToParcel(dest, flags)
            // writeParcelable puts the object's class name before its fields, or a null marker
            // when adClass is null, so a missing ad class comes back as null; it must follow
            // adModel to match the read order.
            dest.writeParcelable(adClass, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AdType> {
            /**
             * Kotlin evaluates arguments left to right, so the AdModel fields are read before the
             * nullable AdMobType, matching the write order; AdType's class loader lets
             * readParcelable resolve the stored AdMobType class name.
             */
            override fun createFromParcel(parcel: Parcel): AdType {
                return AdType(
                    AdModel.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(AdType::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<AdType?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class InternalAd(val internalAd: String): MainOffersModel() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(internalAd)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<InternalAd> {
            override fun createFromParcel(parcel: Parcel): InternalAd {
                // As in Header, the non-null string written by writeToParcel makes the !! hold
                // unless the Parcel is read at the wrong position.
                return InternalAd(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<InternalAd?> {
                return arrayOfNulls(size)
            }
        }
    }
}
