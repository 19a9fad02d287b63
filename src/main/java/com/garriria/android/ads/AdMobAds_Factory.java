/*
 * Builds AdMobAds instances for Dagger. Each get() call takes a fresh Context and
 * PreferencesManager from the two stored providers and passes them to newInstance, which calls the
 * constructor directly.
 */
package com.garriria.android.ads;

import android.content.Context;

import com.garriria.android.storage.sharedpreferences.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdMobAds_Factory implements Factory<AdMobAds> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public AdMobAds_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public AdMobAds get() {
    // The providers are read here, on every get(), not in the constructor, so how long the
    // returned values live depends on the providers themselves.
    return newInstance(contextProvider.get(), preferencesManagerProvider.get());
  }

  public static AdMobAds_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new AdMobAds_Factory(contextProvider, preferencesManagerProvider);
  }

  public static AdMobAds newInstance(Context context, PreferencesManager preferencesManager) {
    return new AdMobAds(context, preferencesManager);
  }
}
