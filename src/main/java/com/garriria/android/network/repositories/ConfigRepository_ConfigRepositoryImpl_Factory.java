/*
 * Builds ConfigRepository.ConfigRepositoryImpl by calling its constructor with a TacoServices and
 * a Context, each requested from its provider on every get(). It takes the same inputs as
 * RepositoryModule_ProvideConfigRepositoryFactory but constructs the implementation directly
 * rather than through a module method.
 */
package com.garriria.android.network.repositories;

import android.content.Context;

import com.garriria.android.network.TacoServices;
import com.garriria.android.network.repositories.ConfigRepository.ConfigRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepository_ConfigRepositoryImpl_Factory implements Factory<ConfigRepositoryImpl> {
  private final Provider<TacoServices> apiProvider;

  private final Provider<Context> contextProvider;

  public ConfigRepository_ConfigRepositoryImpl_Factory(Provider<TacoServices> apiProvider,
      Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigRepositoryImpl get() {
    // The providers are queried in argument order, the API first, then the Context.
    return newInstance(apiProvider.get(), contextProvider.get());
  }

  public static ConfigRepository_ConfigRepositoryImpl_Factory create(
      Provider<TacoServices> apiProvider, Provider<Context> contextProvider) {
    return new ConfigRepository_ConfigRepositoryImpl_Factory(apiProvider, contextProvider);
  }

  public static ConfigRepositoryImpl newInstance(TacoServices api, Context context) {
    // A constructor cannot return null, so no null check wraps this call.
    return new ConfigRepositoryImpl(api, context);
  }
}
