/*
 * Supplies a WebViewNeoBricksActivity with its dependencies from providers passed to the
 * constructor or to create. A call to injectMembers fetches the preference manager, the
 * connectivity live data and the ad object, in that order. The first two go through the base-type
 * injector helpers, and the last goes through the static setter below.
 */
package com.garriria.android.ui.webview;

import com.garriria.android.ads.AdMobAds;
import com.garriria.android.storage.sharedpreferences.PreferencesManager;
import com.garriria.android.ui.base.BaseActivityWithBinding_MembersInjector;
import com.garriria.android.ui.base.BaseActivity_MembersInjector;
import com.garriria.android.utils.ConnectivityLiveData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewNeoBricksActivity_MembersInjector implements MembersInjector<WebViewNeoBricksActivity> {
  private final Provider<PreferencesManager> preferenceManagerProvider;

  private final Provider<ConnectivityLiveData> connectivityLiveDataProvider;

  private final Provider<AdMobAds> adMobAdsProvider;

  public WebViewNeoBricksActivity_MembersInjector(
      Provider<PreferencesManager> preferenceManagerProvider,
      Provider<ConnectivityLiveData> connectivityLiveDataProvider,
      Provider<AdMobAds> adMobAdsProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.connectivityLiveDataProvider = connectivityLiveDataProvider;
    this.adMobAdsProvider = adMobAdsProvider;
  }

  public static MembersInjector<WebViewNeoBricksActivity> create(
      Provider<PreferencesManager> preferenceManagerProvider,
      Provider<ConnectivityLiveData> connectivityLiveDataProvider,
      Provider<AdMobAds> adMobAdsProvider) {
    return new WebViewNeoBricksActivity_MembersInjector(preferenceManagerProvider, connectivityLiveDataProvider, adMobAdsProvider);
  }

  @Override
  public void injectMembers(WebViewNeoBricksActivity instance) {
    // get runs on each injection, so whether two activities end up sharing one object depends on
    // how each provider is bound, not on this class.
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseActivityWithBinding_MembersInjector.injectConnectivityLiveData(instance, connectivityLiveDataProvider.get());
    injectAdMobAds(instance, adMobAdsProvider.get());
  }

  /**
   * This is a plain field assignment, so the activity's adMobAds field must be visible within this
   * package.
   */
  public static void injectAdMobAds(WebViewNeoBricksActivity instance, AdMobAds adMobAds) {
    instance.adMobAds = adMobAds;
  }
}
