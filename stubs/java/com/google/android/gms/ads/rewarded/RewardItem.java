// Stand-in for Google Mobile Ads' (AdMob) RewardItem: not the real SDK; the app reads nothing from it.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
