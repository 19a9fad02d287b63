/*
 * Fills every injectable field of MainActivity, including those declared on its base classes.
 * injectMembers reads one value from each of four Providers and assigns it. The preferences
 * manager and the connectivity LiveData go through the static helpers of
 * BaseActivity_MembersInjector and BaseActivityWithBinding_MembersInjector. The ad and review
 * managers go through this class's own helpers. Reusing the parent helpers keeps the inherited
 * assignments defined in one place.
 */
package com.garriria.android.ui.main;

import com.garriria.android.ads.AdMobAds;
import com.garriria.android.ads.AppReviewManager;
import com.garriria.android.storage.sharedpreferences.PreferencesManager;
import com.garriria.android.ui.base.BaseActivityWithBinding_MembersInjector;
import com.garriria.android.ui.base.BaseActivity_MembersInjector;
import com.garriria.android.utils.ConnectivityLiveData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PreferencesManager> preferenceManagerProvider;

  private final Provider<ConnectivityLiveData> connectivityLiveDataProvider;

  private final Provider<AdMobAds> adMobAdsProvider;

  private final Provider<AppReviewManager> appReviewManagerProvider;

  public MainActivity_MembersInjector(Provider<PreferencesManager> preferenceManagerProvider,
      Provider<ConnectivityLiveData> connectivityLiveDataProvider,
      Provider<AdMobAds> adMobAdsProvider, Provider<AppReviewManager> appReviewManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.connectivityLiveDataProvider = connectivityLiveDataProvider;
    this.adMobAdsProvider = adMobAdsProvider;
    this.appReviewManagerProvider = appReviewManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<PreferencesManager> preferenceManagerProvider,
      Provider<ConnectivityLiveData> connectivityLiveDataProvider,
      Provider<AdMobAds> adMobAdsProvider, Provider<AppReviewManager> appReviewManagerProvider) {
    return new MainActivity_MembersInjector(preferenceManagerProvider, connectivityLiveDataProvider, adMobAdsProvider, appReviewManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Inherited fields are set before MainActivity's own, the base type first. This matches the
    // order the parent injectors use.
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseActivityWithBinding_MembersInjector.injectConnectivityLiveData(instance, connectivityLiveDataProvider.get());
    injectAdMobAds(instance, adMobAdsProvider.get());
    injectAppReviewManager(instance, appReviewManagerProvider.get());
  }

  /**
   * Static, so the assignment can be made without constructing this injector. A null argument is
   * stored as is.
   */
  public static void injectAdMobAds(MainActivity instance, AdMobAds adMobAds) {
    instance.adMobAds = adMobAds;
  }

  /**
   * Like injectAdMobAds, this is a direct field write with no checks.
   */
  public static void injectAppReviewManager(MainActivity instance,
      AppReviewManager appReviewManager) {
    instance.appReviewManager = appReviewManager;
  }
}
