// Stand-in for Google Mobile Ads' (AdMob) AdLoadCallback: not the real SDK; base of the load callbacks.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
