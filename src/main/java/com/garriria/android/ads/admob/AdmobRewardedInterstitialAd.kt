/*
 * Loads one AdMob rewarded interstitial for a placement and shows it on request. When the user
 * earns the reward, it sends an encrypted callback through a background work request. Building the
 * object starts the first load. A successful load stores the ad and attaches full-screen
 * callbacks, and a dismissal or a failed show clears the ad and loads the next one. The single
 * rewardedInterstitialAd field decides whether an ad can be shown. Progress is published to
 * AdMobAds.status as copies of the adList entry whose placement id matches.
 */
package com.garriria.android.ads.admob

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.google.gson.Gson
import com.garriria.android.ads.AdMobAds
import com.garriria.android.ads.AdStatus
import com.garriria.android.ads.workRequest
import com.garriria.android.extensions.encrypt
import com.garriria.android.models.MainOffersModel
import com.garriria.android.network.models.callback.AdsCallBackReq
import com.garriria.android.network.models.callback.CallBackEnc
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Singleton
class AdmobRewardedInterstitialAd(
    val context: Context,
    val adId: String,
    val adList: ArrayList<MainOffersModel.AdType>,
    val userEmail: String,
) {

    /**
     * Holds the loaded ad until it is dismissed or fails to show. While it is null,
     * playInterstitialRewardAd only logs and a new load is allowed to start.
     */
    private var rewardedInterstitialAd: RewardedInterstitialAd? = null


    init {

        // Loading starts during construction, so the context must already be usable here.
        loadRewardedInterstitialAd(adId)


    }


    /**
     * Loading is posted before the early return, so a call made while an ad is still held marks
     * its row Loading even though no new load starts.
     */
    private fun loadRewardedInterstitialAd(adId: String) {

        adList.find { it.adModel.placementId == adId }?.let {
            AdMobAds.status.postValue(
                it.copy(adModel = it.adModel.copy(adStatus = AdStatus.Loading))
            )
        }

        if (rewardedInterstitialAd != null) {
            return
        }

        RewardedInterstitialAd.load(context,
            adId, AdRequest.Builder().build(), object :
                RewardedInterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    rewardedInterstitialAd = null
                    // The row stays Loading while the load is tried again 20 s later.
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(20000)
                        loadRewardedInterstitialAd(adId)
                    }
                }

                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    Log.d(AdMobAds.TAG, "Ad was loaded.")
                    rewardedInterstitialAd = ad
                    // The status row is matched by the loaded ad's unit id rather than by the adId
                    // argument.
                    adList.find { it.adModel.placementId == ad.adUnitId }
                        ?.let {
                            AdMobAds.status.postValue(
                                it.copy(adModel = it.adModel.copy(adStatus = AdStatus.Loaded))
                            )
                        }
                    // Callbacks are attached only after the field is set, because
                    // rewardedInterstitialAdAdCallback does nothing while the field is null.
                    rewardedInterstitialAdAdCallback(ad)

                }
            })
    }


    /**
     * The lambda passed to show runs when the reward is earned, not when the ad closes, so
     * Finished and the callback request depend on the reward alone.
     */
    fun playInterstitialRewardAd(activity: Activity) {
        if (rewardedInterstitialAd != null) {
            rewardedInterstitialAd?.show(activity) {

                adList.find { ad -> ad.adModel.placementId == adId }?.let {
                    AdMobAds.status.postValue(
                        it.copy(adModel = it.adModel.copy(adStatus = AdStatus.Finished))
                    )

                    // For example, with reward 50 the payload carries reward "50", the placement
                    // id, the user email, the current time in milliseconds and the type. It is
                    // then encrypted and queued as work.
                    val json = Gson().toJson(
                        CallBackEnc(
                            reward = it.adModel.reward.toString(),
                            adId = it.adModel.placementId,
                            userId = userEmail,
                            callbackTime = System.currentTimeMillis(),
                            type = it.adModel.type
                        )
                    )
                    AdsCallBackReq(json.encrypt(context)).workRequest(context)
                }
            }
        } else {
            Log.d(AdMobAds.TAG, "The rewarded ad wasn't ready yet.")
        }
    }

    /**
     * The ad parameter only supplies the unit id used for matching, while the callbacks are set on
     * whatever ad the field holds.
     */
    fun rewardedInterstitialAdAdCallback(ad: RewardedInterstitialAd) {
        if (rewardedInterstitialAd != null) {
            rewardedInterstitialAd?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdClicked() {
                        // Called when a click is recorded for an ad.
                    }

                    override fun onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        rewardedInterstitialAd = null

                        adList.find { it.adModel.placementId == ad.adUnitId }
                            ?.let {
                                // Finished is posted again only if the shared status already holds
                                // Finished, as it does after an earned reward. Otherwise this step
                                // posts nothing.
                                if (AdMobAds.status.value?.adModel?.adStatus is AdStatus.Finished)
                                    AdMobAds.status.postValue(
                                        it.copy(adModel = it.adModel.copy(adStatus = AdStatus.Finished))
                                    )

                                //update state
                                GlobalScope.launch {
                                    // The Loading fallback is checked one second later, so
                                    // Finished stays posted at least that long.
                                    delay(1000)
                                    // An ad that loaded meanwhile keeps its Loaded status.
                                    if (rewardedInterstitialAd == null) AdMobAds.status.postValue(
                                        it.copy(adModel = it.adModel.copy(adStatus = AdStatus.Loading))
                                    )
                                }
                                //load add
                                loadRewardedInterstitialAd(it.adModel.placementId)
                            }

                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when ad fails to show: the next ad is loaded, as on dismissal.
                        rewardedInterstitialAd = null
                        // No status is posted here other than the Loading set by the reload.
                        loadRewardedInterstitialAd(adId)
                    }


                    override fun onAdImpression() {
                        // Called when an impression is recorded for an ad.
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                    }
                }
        }
    }

}
