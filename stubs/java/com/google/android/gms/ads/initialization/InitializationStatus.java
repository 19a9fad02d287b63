// Stand-in for Google Mobile Ads' (AdMob) InitializationStatus: not the real SDK; it carries nothing.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
    public InitializationStatus() {}
}
