/*
 * Loads and shows Google Mobile Ads rewarded, interstitial, rewarded-interstitial and app-open
 * ads, and reports progress to a listener. init stores each offer's AdType in adList by placement
 * id and attaches a wrapper object for its format. playAd later finds that entry by the same
 * placement id and asks the wrapper to play. App-open and game rewarded ads are loaded on demand
 * here and shown straight from their load callbacks, with appOpenAd, rewardedGame and isLoadingAd
 * guarding against overlapping loads. Game rewarded ad progress reaches whoever last called
 * setAdStatus, as start, finish or failedToLoad.
 */
package com.garriria.android.ads

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.garriria.android.ads.admob.AdMobType
import com.garriria.android.ads.admob.AdmobInterstitial
import com.garriria.android.ads.admob.AdmobRewarded
import com.garriria.android.ads.admob.AdmobRewardedInterstitialAd
import com.garriria.android.models.MainOffersModel
import com.garriria.android.network.models.offers.AdModel
import com.garriria.android.storage.sharedpreferences.PreferencesManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdMobAds @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesManager: PreferencesManager
) {
    /**
     * Registered ad offers, at most one per placementId; the same list instance is passed to every
     * wrapper built in init.
     */
    private val adList = ArrayList<MainOffersModel.AdType>()
    /**
     * Progress events for the game rewarded ad only; this is separate from the parcelable
     * top-level AdStatus in the same package.
     */
    sealed class AdStatus {
        object start : AdStatus()
        object finish : AdStatus()
        object failedToLoad : AdStatus()
    }

    /**
     * A single listener slot: setAdStatus replaces it, so only the last registered listener hears
     * events, and the default ignores them.
     */
    internal var adStatus: (AdStatus) -> Unit = {}

    fun setAdStatus(listener: (AdStatus) -> Unit) {
        adStatus = listener
    }

    private var appOpenAd: AppOpenAd? = null
    /**
     * True only while an app-open load is in flight; together with appOpenAd it stops
     * loadOpenAppAd from starting a second load.
     */
    private var isLoadingAd = false
    /**
     * Set when the app-open content callback is attached, and cleared on dismissal or on show
     * failure.
     */
    var isShowingAd = false

    /**
     * Held from a successful load until dismissal or show failure; while it is non-null,
     * loadGameRewarded returns at once.
     */
    private var rewardedGame: RewardedAd? = null

    companion object {
        var TAG = "AdMobAds"

        /**
         * These strings are compared against AdModel.type to pick the ad format, so they must
         * match it exactly.
         */
        val REWARDED_INTERSTITIAL = "Rewarded Interstitial"
        val INTERSTITIAL = "Interstitial Video"
        val REWARDED = "Rewarded"
        val OPEN_APP = "App open"

        /**
         * Lives on the companion, so every observer shares the same value whichever instance they
         * reach it through.
         */
        var status: MutableLiveData<MainOffersModel.AdType> = MutableLiveData()
    }

    init {
        // Starts the Mobile Ads SDK when Hilt first creates this singleton; the completion
        // callback is ignored.
        MobileAds.initialize(context) {}
    }

    private fun loadGameRewarded(adId: String, activity: Activity?) {
        // A second call while an ad is still held sends no start event and loads nothing.
        if (rewardedGame != null)
            return

        adStatus(AdStatus.start)

        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(context, adId, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                rewardedGame = null
                adStatus(AdStatus.failedToLoad)
            }

            override fun onAdLoaded(ad: RewardedAd) {
                rewardedGame = ad
                // With a null activity the ad stays loaded but is not shown.
                activity?.let { rewardedGame?.show(it) { } }
                rewardedGameAdCallback()
            }
        })
    }

    private fun loadOpenAppAd(activity: Activity,adId: String) {
        // Returns if a load is running or an ad is already held, so repeated calls cannot stack
        // loads.
        if (isLoadingAd || appOpenAd != null)
            return
        isLoadingAd = true

        AppOpenAd.load(
            context,
            adId, AdRequest.Builder().build(),
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                    // The content callback is attached before show, so isShowingAd is already true
                    // when the ad appears.
                    openAppAdCallback(ad.adUnitId, activity)
                    appOpenAd?.show(activity)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // A failure only clears state and sends no status event, so a later call can
                    // try loading again.
                    appOpenAd = null
                    isLoadingAd = false
                }
            }
        )
    }

    /**
     * Dispatches on the type string. A placementId that init did not register plays nothing, and
     * each cast assumes the entry was registered under the same type.
     */
    fun playAd(activity: Activity, adType: AdModel) {

        if (adType.type == REWARDED_INTERSTITIAL) {
            adList.firstOrNull { it.adModel.placementId == adType.placementId }
                ?.let { (it.adClass as AdMobType.RewardedInterstitial).admobRewardedInterstitialAd?.playInterstitialRewardAd(activity) }
        }

        if (adType.type == INTERSTITIAL) {
            adList.firstOrNull { it.adModel.placementId == adType.placementId }
                ?.let { (it.adClass as AdMobType.Interstitial).admobInterstitial?.playInterstitialAd(activity) }
        }

        if (adType.type == REWARDED) {
            adList.firstOrNull { it.adModel.placementId == adType.placementId }
                ?.let { (it.adClass as AdMobType.Rewarded).rewarded?.playRewardAd(activity) }
        }

        // App-open ads bypass adList and are loaded by placementId on each call.
        if (adType.type == OPEN_APP) {
            playOpenAppAd(activity,adType.placementId)
        }

    }
    fun playGameAd(activity: Activity, adId: String, gameName: String) {
        loadGameRewarded(adId, activity)
    }

    private fun playOpenAppAd(activity: Activity,adId:String) {
        loadOpenAppAd(activity,adId)
    }

    private fun rewardedGameAdCallback() {
        rewardedGame?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                /**
                 * Called when ad fails to show.
                 */
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    rewardedGame = null
                    adStatus(AdStatus.failedToLoad)
                }

                /**
                 * Called when ad showed the full screen content.
                 */
                override fun onAdShowedFullScreenContent() {}

                /**
                 * Called when ad dismissed full screen content.
                 */
                override fun onAdDismissedFullScreenContent() {
                    rewardedGame = null
                    adStatus(AdStatus.finish)
                }

                /**
                 * Called when an impression is recorded for an ad.
                 */
                override fun onAdImpression() {}

                /**
                 * Called when ad is clicked.
                 */
                override fun onAdClicked() {}
            }
    }

    private fun openAppAdCallback(adId: String, activity: Activity) {

        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                isShowingAd = false

            }

            override fun onAdShowedFullScreenContent() {

            }

            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                isShowingAd = false
            }
        }
        isShowingAd = true
    }

    /**
     * Offers whose placementId is already in adList are skipped, so calling again keeps the
     * original wrappers. For example, two AdType offers sharing placement P1 leave only the first.
     * OPEN_APP and unknown types are stored without an adClass.
     */
    fun init(ads: List<MainOffersModel>?){

            ads?.forEach { data ->
                if (data is MainOffersModel.AdType) {
                    val item = adList.firstOrNull{ it.adModel.placementId == data.adModel.placementId}
                    if(item == null) {
                        adList.add(data)
                        when (data.adModel.type) {
                            REWARDED_INTERSTITIAL -> {
                                // A missing login or email reaches the wrapper as the text "null",
                                // because toString is called on a nullable value.
                                data.adClass = AdMobType.RewardedInterstitial(AdmobRewardedInterstitialAd(context,
                                    data.adModel.placementId, adList,preferencesManager.getLogin()?.user?.email.toString()
                                ))
                            }
                            INTERSTITIAL -> {
                                data.adClass = AdMobType.Interstitial(AdmobInterstitial(context, data.adModel.placementId, adList,preferencesManager.getLogin()?.user?.email.toString()))
                            }
                            REWARDED -> {
                                data.adClass = AdMobType.Rewarded(AdmobRewarded(context, data.adModel.placementId, adList,preferencesManager.getLogin()?.user?.email.toString()))
                            }
                        }
                    }
                }
            }
    }

}
