/*
 * Fills a HomeFragment's injected fields from five providers. Three go to fields the fragment
 * inherits and are set through BaseFragmentWithBinding_MembersInjector. The other two go to fields
 * HomeFragment declares itself and are set by the static helpers below. The constructor only
 * stores the providers; nothing is fetched until injectMembers runs, and then each provider is
 * asked once per call.
 */
package com.garriria.android.ui.main.home;

import com.garriria.android.ads.AdMobAds;
import com.garriria.android.ads.AppReviewManager;
import com.garriria.android.storage.sharedpreferences.PreferencesManager;
import com.garriria.android.ui.base.BaseFragmentWithBinding_MembersInjector;
import com.garriria.android.utils.ConnectivityLiveData;
import com.garriria.android.utils.NavigatorManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  // Supplies the NavigatorManager handed to the inherited call-manager field.
  private final Provider<NavigatorManager> callManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ConnectivityLiveData> connectivityLiveDataProvider;

  private final Provider<AdMobAds> adMobAdsProvider;

  private final Provider<AppReviewManager> appReviewManagerProvider;

  public HomeFragment_MembersInjector(Provider<NavigatorManager> callManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ConnectivityLiveData> connectivityLiveDataProvider,
      Provider<AdMobAds> adMobAdsProvider, Provider<AppReviewManager> appReviewManagerProvider) {
    this.callManagerProvider = callManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.connectivityLiveDataProvider = connectivityLiveDataProvider;
    this.adMobAdsProvider = adMobAdsProvider;
    this.appReviewManagerProvider = appReviewManagerProvider;
  }

  // Passes the providers through in the same order the constructor takes them; no value is fetched
  // here.
  public static MembersInjector<HomeFragment> create(
      Provider<NavigatorManager> callManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ConnectivityLiveData> connectivityLiveDataProvider,
      Provider<AdMobAds> adMobAdsProvider, Provider<AppReviewManager> appReviewManagerProvider) {
    return new HomeFragment_MembersInjector(callManagerProvider, preferencesManagerProvider, connectivityLiveDataProvider, adMobAdsProvider, appReviewManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Inherited fields are filled first, then HomeFragment's own. Every get call happens in this
    // sequence, so a provider that throws stops it: fields set before it stay set, and later
    // fields stay unset.
    BaseFragmentWithBinding_MembersInjector.injectCallManager(instance, callManagerProvider.get());
    BaseFragmentWithBinding_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    BaseFragmentWithBinding_MembersInjector.injectConnectivityLiveData(instance, connectivityLiveDataProvider.get());
    injectAdMobAds(instance, adMobAdsProvider.get());
    injectAppReviewManager(instance, appReviewManagerProvider.get());
  }

  // Writes the field directly, so adMobAds must stay visible to this package; a null argument is
  // stored as given, with no check.
  public static void injectAdMobAds(HomeFragment instance, AdMobAds adMobAds) {
    instance.adMobAds = adMobAds;
  }

  public static void injectAppReviewManager(HomeFragment instance,
      AppReviewManager appReviewManager) {
    instance.appReviewManager = appReviewManager;
  }
}
