/*
 * Builds OffersRepository.OffersRepositoryImpl by calling its constructor with a TacoServices and
 * a Context obtained from their providers each time get() runs. It needs the same two inputs as
 * RepositoryModule_ProvideOffersRepositoryFactory but skips the module and constructs the
 * implementation itself.
 */
package com.garriria.android.network.repositories;

import android.content.Context;

import com.garriria.android.network.TacoServices;
import com.garriria.android.network.repositories.OffersRepository.OffersRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffersRepository_OffersRepositoryImpl_Factory implements Factory<OffersRepositoryImpl> {
  private final Provider<TacoServices> apiProvider;

  private final Provider<Context> contextProvider;

  public OffersRepository_OffersRepositoryImpl_Factory(Provider<TacoServices> apiProvider,
      Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OffersRepositoryImpl get() {
    // The API provider is read before the Context provider, matching the constructor's parameter
    // order.
    return newInstance(apiProvider.get(), contextProvider.get());
  }

  public static OffersRepository_OffersRepositoryImpl_Factory create(
      Provider<TacoServices> apiProvider, Provider<Context> contextProvider) {
    return new OffersRepository_OffersRepositoryImpl_Factory(apiProvider, contextProvider);
  }

  public static OffersRepositoryImpl newInstance(TacoServices api, Context context) {
    // Plain constructor call; since it cannot produce null, no precondition check is applied.
    return new OffersRepositoryImpl(api, context);
  }
}
