/*
 * Loads one AdMob rewarded ad for a placement, shows it on request and reports each step as a
 * status on the matching adList entry through the shared AdMobAds.status. Loading starts in the
 * constructor. A successful load stores the ad in rewardedAd and attaches the full-screen
 * callbacks, and a failed load retries after 20 seconds. A dismissed or failed show clears the ad
 * and loads the next one, and an earned reward is sent as encrypted JSON through workRequest.
 */
package com.garriria.android.ads.admob

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.gson.Gson
import com.garriria.android.ads.AdMobAds
import com.garriria.android.ads.AdStatus
import com.garriria.android.ads.workRequest
import com.garriria.android.extensions.encrypt
import com.garriria.android.models.MainOffersModel
import com.garriria.android.network.models.callback.AdsCallBackReq
import com.garriria.android.network.models.callback.CallBackEnc
import com.garriria.android.network.models.offers.AdModel
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Singleton
class AdmobRewarded(
    val context: Context,
    val adId: String,
    val adList: ArrayList<MainOffersModel.AdType>,
    val userEmail: String,
) {
    /**
     * Holds the ad that is ready to show; null means none is loaded or the last one was used, and
     * playRewardAd then does nothing.
     */
    private var rewardedAd: RewardedAd? = null

    init {
        loadRewardedAd(adId = adId)
    }

    private fun loadRewardedAd(adId: String) {
        // Entries are matched by placementId equal to the ad unit id; with no match no status is
        // posted, but the load still goes ahead.
        adList.find {
            it.adModel.placementId == adId
        }?.let {
            AdMobAds.status.postValue(
                it.copy(adModel = it.adModel.copy(adStatus = AdStatus.Loading))
            )
        }
        // While an ad is held, further calls from the callbacks make no new request and cannot
        // replace it.
        if (rewardedAd != null) return

        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(
            context, adId, adRequest,
            object : RewardedAdLoadCallback() {

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    rewardedAd = null
                    // The row stays Loading while the load is tried again 20 s later.
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(20000)
                        loadRewardedAd(adId)
                    }
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad

                    adList.find {
                        it.adModel.placementId == ad.adUnitId
                    }?.let {
                        AdMobAds.status.postValue(
                            it.copy(adModel = it.adModel.copy(adStatus = AdStatus.Loaded))
                        )
                    }

                    rewardedAdAdCallback(ad = ad)
                }
            })
    }

    /**
     * Sets the callback on rewardedAd, not on the parameter, so it must run right after rewardedAd
     * is assigned, as onAdLoaded does; the parameter only supplies adUnitId for the lookup on
     * dismissal.
     */
    private fun rewardedAdAdCallback(ad: RewardedAd) {
        rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Clearing the ad first matters because loadRewardedAd returns early while an ad
                // is still held.
                rewardedAd = null
                loadRewardedAd(adId)
            }

            override fun onAdDismissedFullScreenContent() {
                rewardedAd = null

                adList.find {
                    it.adModel.placementId == ad.adUnitId
                }?.let {
                    if (AdMobAds.status.value?.adModel?.adStatus is AdStatus.Finished)
                        AdMobAds.status.postValue(
                            it.copy(adModel = it.adModel.copy(adStatus = AdStatus.Finished))
                        )


                    // Switch the status back to loading shortly after the ad is closed
                    GlobalScope.launch {
                        delay(1000)
                        // An ad that loaded meanwhile keeps its Loaded status.
                        if (rewardedAd == null) AdMobAds.status.postValue(
                            it.copy(adModel = it.adModel.copy(adStatus = AdStatus.Loading))
                        )
                    }

                    // Requests the next ad for the same placement; the delayed check above posts
                    // Loading only if this load has not finished within one second.
                    loadRewardedAd(adId = it.adModel.placementId)
                }
            }

            override fun onAdImpression() {
                // Called when an impression is recorded for an ad.
            }

            override fun onAdClicked() {
            }
        }
    }

    /**
     * Shows the held ad on the given activity; the lambda runs when the user earns the reward,
     * marks the row Finished and queues the server callback.
     */
    fun playRewardAd(activity: Activity) {
        rewardedAd?.let { ad ->
            ad.show(activity) {
                // Handle the reward.
                adList.find {
                    it.adModel.placementId == adId
                }?.let {

                    AdMobAds.status.postValue(
                        it.copy(adModel = it.adModel.copy(adStatus = AdStatus.Finished))
                    )

                    // The reward is sent as text and callbackTime is the device clock in
                    // milliseconds at the moment of the reward.
                    val json =
                        Gson().toJson(
                            CallBackEnc(
                                reward = it.adModel.reward.toString(),
                                adId = it.adModel.placementId,
                                userId = userEmail,
                                callbackTime = System.currentTimeMillis(),
                                type = it.adModel.type
                            )
                        )

                    // The request carries the encrypted form of the JSON in its ad field.
                    AdsCallBackReq(
                        ad = encrypt(json, context = context)
                    ).workRequest(context)
                }
            }
        }
    }
}
