/*
 * Creates StartGameViewModel instances, taking a PreferencesManager from the stored provider on
 * each get call, so every call constructs a new view model.
 */
package com.garriria.android.ui.startgame;

import com.garriria.android.storage.sharedpreferences.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StartGameViewModel_Factory implements Factory<StartGameViewModel> {
  private final Provider<PreferencesManager> preferenceManagerProvider;

  public StartGameViewModel_Factory(Provider<PreferencesManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public StartGameViewModel get() {
    return newInstance(preferenceManagerProvider.get());
  }

  // Stores the provider only; nothing is fetched until get is called.
  public static StartGameViewModel_Factory create(
      Provider<PreferencesManager> preferenceManagerProvider) {
    return new StartGameViewModel_Factory(preferenceManagerProvider);
  }

  // Builds directly from a PreferencesManager already in hand, skipping the provider entirely.
  public static StartGameViewModel newInstance(PreferencesManager preferenceManager) {
    return new StartGameViewModel(preferenceManager);
  }
}
