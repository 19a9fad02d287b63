/*
 * Builds HostInterceptor through its constructor, giving it a PreferencesManager from
 * preferenceManagerProvider each time get() runs. The static newInstance lets code that already
 * holds a PreferencesManager skip the provider.
 */
package com.garriria.android.network.interceprator;

import com.garriria.android.storage.sharedpreferences.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HostInterceptor_Factory implements Factory<HostInterceptor> {
  private final Provider<PreferencesManager> preferenceManagerProvider;

  public HostInterceptor_Factory(Provider<PreferencesManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public HostInterceptor get() {
    return newInstance(preferenceManagerProvider.get());
  }

  public static HostInterceptor_Factory create(
      Provider<PreferencesManager> preferenceManagerProvider) {
    return new HostInterceptor_Factory(preferenceManagerProvider);
  }

  public static HostInterceptor newInstance(PreferencesManager preferenceManager) {
    // This is a direct constructor call, so unlike the provides-method factories no null check is
    // needed.
    return new HostInterceptor(preferenceManager);
  }
}
