/*
 * Produces OffersRepository by calling provideOffersRepository on the RepositoryModule object
 * stored in the factory. Each get() reads the TacoServices provider first, then the Context
 * provider, and hands both with the module to the static helper. Because the module is a held
 * object rather than a static INSTANCE, the factory uses whichever RepositoryModule was passed in.
 */
package com.garriria.android.network.module;

import android.content.Context;

import com.garriria.android.network.TacoServices;
import com.garriria.android.network.repositories.OffersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideOffersRepositoryFactory implements Factory<OffersRepository> {
  /**
   * Receiver of provideOffersRepository; set once at construction and reused by every get().
   */
  private final RepositoryModule module;

  private final Provider<TacoServices> apiProvider;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideOffersRepositoryFactory(RepositoryModule module,
      Provider<TacoServices> apiProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OffersRepository get() {
    return provideOffersRepository(module, apiProvider.get(), contextProvider.get());
  }

  public static RepositoryModule_ProvideOffersRepositoryFactory create(RepositoryModule module,
      Provider<TacoServices> apiProvider, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideOffersRepositoryFactory(module, apiProvider, contextProvider);
  }

  public static OffersRepository provideOffersRepository(RepositoryModule instance,
      TacoServices api, Context context) {
    // If the module method returns null, checkNotNullFromProvides throws before any dependent
    // receives it.
    return Preconditions.checkNotNullFromProvides(instance.provideOffersRepository(api, context));
  }
}
