/*
 * Produces ConfigRepository by delegating to provideConfigRepository on a RepositoryModule object
 * held by the factory. get() fetches a TacoServices and then a Context from their providers and
 * passes both, with the module, to the static helper. Unlike the Api factories, which reach a
 * single INSTANCE, the module here is whatever object was given to create or the constructor.
 */
package com.garriria.android.network.module;

import android.content.Context;

import com.garriria.android.network.TacoServices;
import com.garriria.android.network.repositories.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideConfigRepositoryFactory implements Factory<ConfigRepository> {
  /**
   * The object whose provideConfigRepository method does the construction; it stays fixed for this
   * factory's lifetime.
   */
  private final RepositoryModule module;

  private final Provider<TacoServices> apiProvider;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideConfigRepositoryFactory(RepositoryModule module,
      Provider<TacoServices> apiProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigRepository get() {
    return provideConfigRepository(module, apiProvider.get(), contextProvider.get());
  }

  public static RepositoryModule_ProvideConfigRepositoryFactory create(RepositoryModule module,
      Provider<TacoServices> apiProvider, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideConfigRepositoryFactory(module, apiProvider, contextProvider);
  }

  public static ConfigRepository provideConfigRepository(RepositoryModule instance,
      TacoServices api, Context context) {
    // A null return from the module method throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigRepository(api, context));
  }
}
