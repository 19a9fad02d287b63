/*
 * Injects a WebViewJumperActivity. Preferences and connectivity go into inherited fields through
 * BaseActivity_MembersInjector and BaseActivityWithBinding_MembersInjector, and the ads object
 * goes into the activity's own adMobAds field. The providers are just kept by the constructor and
 * are each asked for a value once per injectMembers call.
 */
package com.garriria.android.ui.webview;

import com.garriria.android.ads.AdMobAds;
import com.garriria.android.storage.sharedpreferences.PreferencesManager;
import com.garriria.android.ui.base.BaseActivityWithBinding_MembersInjector;
import com.garriria.android.ui.base.BaseActivity_MembersInjector;
import com.garriria.android.utils.ConnectivityLiveData;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebViewJumperActivity_MembersInjector implements MembersInjector<WebViewJumperActivity> {
  private final Provider<PreferencesManager> preferenceManagerProvider;

  private final Provider<ConnectivityLiveData> connectivityLiveDataProvider;

  private final Provider<AdMobAds> adMobAdsProvider;

  public WebViewJumperActivity_MembersInjector(
      Provider<PreferencesManager> preferenceManagerProvider,
      Provider<ConnectivityLiveData> connectivityLiveDataProvider,
      Provider<AdMobAds> adMobAdsProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.connectivityLiveDataProvider = connectivityLiveDataProvider;
    this.adMobAdsProvider = adMobAdsProvider;
  }

  // Static shortcut for the constructor with the same argument order; no value is fetched yet.
  public static MembersInjector<WebViewJumperActivity> create(
      Provider<PreferencesManager> preferenceManagerProvider,
      Provider<ConnectivityLiveData> connectivityLiveDataProvider,
      Provider<AdMobAds> adMobAdsProvider) {
    return new WebViewJumperActivity_MembersInjector(preferenceManagerProvider, connectivityLiveDataProvider, adMobAdsProvider);
  }

  @Override
  public void injectMembers(WebViewJumperActivity instance) {
    // Sets inherited fields first, then the activity's own. A throwing provider halts the
    // sequence, so earlier fields stay filled and later ones stay unset.
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseActivityWithBinding_MembersInjector.injectConnectivityLiveData(instance, connectivityLiveDataProvider.get());
    injectAdMobAds(instance, adMobAdsProvider.get());
  }

  // Writes the field directly, so it must stay reachable from this package; a null argument passes
  // through unchecked.
  public static void injectAdMobAds(WebViewJumperActivity instance, AdMobAds adMobAds) {
    instance.adMobAds = adMobAds;
  }
}
