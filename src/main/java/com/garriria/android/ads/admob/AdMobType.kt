/*
 * A sealed, parcelable set of three ad kinds, each holding an optional AdMob ad wrapper that is
 * marked to be left out of the parcel.
 */
package com.garriria.android.ads.admob

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

sealed class AdMobType : Parcelable {

    @Parcelize
    data class Interstitial(@IgnoredOnParcel val admobInterstitial: AdmobInterstitial? = null) : AdMobType()


    @Parcelize
    data class RewardedInterstitial(@IgnoredOnParcel val admobRewardedInterstitialAd: AdmobRewardedInterstitialAd? = null) : AdMobType()

    @Parcelize
    data class Rewarded(@IgnoredOnParcel val rewarded: AdmobRewarded? = null) : AdMobType()

}
