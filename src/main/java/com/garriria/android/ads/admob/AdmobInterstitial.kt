/*
 * Loads one AdMob interstitial for a placement as soon as the object is built. It reports progress
 * to AdMobAds.status by finding the row in adList whose placement id matches the ad unit. A failed
 * load is retried after a delay. A dismissed ad posts Finished, queues an encrypted reward
 * callback and starts the next load. The mInterstitialAd field is shared by the load callback, the
 * full-screen callbacks and playInterstitialAd, and it decides whether an ad can be shown.
 */
package com.garriria.android.ads.admob

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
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
class AdmobInterstitial(
    val context: Context,
    val adId: String,
    val adList: ArrayList<MainOffersModel.AdType>,
    val userEmail: String
) {
    /**
     * Null means no ad is ready to show. It is set only in onAdLoaded and cleared on a load
     * failure, a show failure or a dismissal.
     */
    private var mInterstitialAd: InterstitialAd? = null

    init {
        // Loading begins at construction, so Loading is posted for the matching row right away.
        loadInterstitialAd(adId)
    }


    private fun loadInterstitialAd(adId: String) {


        // If no row matches adId, no status is posted, but the load still goes ahead.
        adList.find { it.adModel.placementId == adId }?.let { adToUpdate ->
            AdMobAds.status.postValue(adToUpdate.copy(adModel = adToUpdate.adModel.copy(adStatus = AdStatus.Loading)))
        }

        // Holding a loaded ad stops a second load from replacing it.
        if (mInterstitialAd != null) {
            return
        } else {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                context,
                adId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        mInterstitialAd = null
                        // The row stays Loading while the load is tried again 20 s later.
                        GlobalScope.launch(Dispatchers.Main) {
                            delay(20000)
                            loadInterstitialAd(adId)
                        }
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {


                        // The row is matched by the loaded ad's own adUnitId, not by the adId
                        // argument.
                        adList.find { it.adModel.placementId == interstitialAd.adUnitId }?.let { adToUpdate ->

                            AdMobAds.status.postValue(adToUpdate.copy(adModel = adToUpdate.adModel.copy(adStatus = AdStatus.Loaded)))
                        }


                        // This must be stored before the next call, because interstitialAdCallback
                        // attaches the callback to mInterstitialAd and not to its parameter.
                        mInterstitialAd = interstitialAd
                        interstitialAdCallback(interstitialAd)

                    }
                }
            )
        }
    }

    fun interstitialAdCallback(interstitialAd: InterstitialAd) {
        // The parameter is used only to find the row on dismissal.
        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                // Called when ad is shown.
            }

            // A failed show reloads at once, and that reload posts Loading again.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                mInterstitialAd = null
                loadInterstitialAd(adId)
            }

            override fun onAdDismissedFullScreenContent() {

                mInterstitialAd = null
                // Called when ad is dismissed.

                adList.find { it.adModel.placementId == interstitialAd.adUnitId }?.let { adToUpdate ->

                    // Set, not posted: the reload below posts Loading, which would replace a posted
                    // Finished before observers saw it.
                    AdMobAds.status.value = adToUpdate.copy(adModel = adToUpdate.adModel.copy(adStatus = AdStatus.Finished))

                    // After one second, this posts Loading again only if no new ad has loaded
                    // meanwhile. It uses postValue because it runs off the main thread.
                    GlobalScope.launch {
                        delay(1000)
                        if (mInterstitialAd == null) AdMobAds.status.postValue(adToUpdate.copy(adModel = adToUpdate.adModel.copy(adStatus = AdStatus.Loading)))
                    }
                    // The payload holds the reward as text, the placement id, the user email, the
                    // current time in milliseconds and the ad type. It is turned into JSON,
                    // encrypted and queued as work.
                    val callBackEnc = CallBackEnc(
                        adToUpdate.adModel.reward.toString(),
                        adToUpdate.adModel.placementId,
                        userEmail,
                        System.currentTimeMillis(),
                        adToUpdate.adModel.type
                    )
                    AdsCallBackReq(encrypt(Gson().toJson(callBackEnc), context)).workRequest(context)


                    // Because the row was matched on adUnitId, this reloads the same placement.
                    loadInterstitialAd(adToUpdate.adModel.placementId)

                }

            }

            override fun onAdImpression() {
                // Called when an impression is recorded for an ad.
            }

            override fun onAdClicked() {
                // Called when ad is clicked.
            }
        }
    }


    /**
     * With no ad loaded, this does nothing and posts no status.
     */
    fun playInterstitialAd(activity: Activity) {
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(activity)
        }
    }


}
