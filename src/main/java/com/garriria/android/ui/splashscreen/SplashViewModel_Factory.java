/*
 * Creates SplashViewModel instances, fetching a ConfigRepository from the stored provider on each
 * get call, so every get constructs a new view model.
 */
package com.garriria.android.ui.splashscreen;

import com.garriria.android.network.repositories.ConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public SplashViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(configRepositoryProvider.get());
  }

  // Only wraps the provider; no repository is fetched until get runs.
  public static SplashViewModel_Factory create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new SplashViewModel_Factory(configRepositoryProvider);
  }

  // Builds the view model from a repository the caller already holds, bypassing the provider.
  public static SplashViewModel newInstance(ConfigRepository configRepository) {
    return new SplashViewModel(configRepository);
  }
}
