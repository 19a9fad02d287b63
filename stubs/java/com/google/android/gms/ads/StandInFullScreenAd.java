// Stand-in helper (not part of the real Google Mobile Ads SDK): the shared base of this stand-in's four
// full-screen ad kinds (InterstitialAd, RewardedAd, RewardedInterstitialAd, AppOpenAd). No network:
// a load succeeds for an ad unit id shaped ca-app-pub-<digits>/<digits> and fails for any other;
// load results and show callbacks are posted to the main looper.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.android.gms.ads.rewarded.RewardItem;
import java.util.function.Function;
import java.util.regex.Pattern;

public abstract class StandInFullScreenAd {
    private static final String TAG = "AdMobStandIn";
    private static final Pattern AD_UNIT_ID = Pattern.compile("ca-app-pub-[0-9]+/[0-9]+");
    /** The SDK's "invalid request" error code. */
    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    protected StandInFullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** Posts onAdLoaded with a new ad for a well-formed id, else onAdFailedToLoad. */
    protected static <AdT> void load(String adUnitId, Function<String, AdT> newAd,
                                     AdLoadCallback<AdT> callback) {
        boolean valid = adUnitId != null && AD_UNIT_ID.matcher(adUnitId).matches();
        Log.d(TAG, "load " + adUnitId + (valid ? ": loaded" : ": invalid ad unit id"));
        post(() -> {
            if (valid) {
                callback.onAdLoaded(newAd.apply(adUnitId));
            } else {
                callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_INVALID_REQUEST,
                        "Invalid ad unit id: '" + adUnitId + "'"));
            }
        });
    }

    /**
     * Posts the full-screen sequence: showed, impression, the reward (when a listener is given),
     * dismissed. The callback is read when the sequence runs, so one set after show() is used.
     * An ad shows once; a second show reports onAdFailedToShowFullScreenContent.
     */
    protected void present(Activity activity, OnUserEarnedRewardListener rewardListener) {
        boolean again = shown;
        shown = true;
        Log.d(TAG, "show " + adUnitId + (again ? ": already shown" : "") + " on " + activity);
        post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (again) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(
                            ERROR_CODE_INVALID_REQUEST, "The ad has already been shown."));
                }
                return;
            }
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(new RewardItem() {});
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
