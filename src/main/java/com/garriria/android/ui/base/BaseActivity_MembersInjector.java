/*
 * Sets the preferences manager field of a BaseActivity, taking one value from the stored Provider
 * on each injectMembers call. The static injectPreferenceManager does the actual assignment, so
 * injectors for subclasses call it directly.
 */
package com.garriria.android.ui.base;

import com.garriria.android.storage.sharedpreferences.PreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<PreferencesManager> preferenceManagerProvider;

  public BaseActivity_MembersInjector(Provider<PreferencesManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<PreferencesManager> preferenceManagerProvider) {
    return new BaseActivity_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  /**
   * A plain field write, so the field must be visible from this package. Calling it again
   * overwrites the earlier value.
   */
  public static void injectPreferenceManager(
      BaseActivity instance, PreferencesManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
