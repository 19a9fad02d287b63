/*
 * Supplies TacoServices to a Dagger graph: get() asks its provider for an OkHttpClient and passes
 * it to Api.INSTANCE.provideRetrofit, and the static create and provideRetrofit helpers do the
 * same work without going through get().
 */
package com.garriria.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class Api_ProvideRetrofitFactory implements Factory<TacoServices> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public Api_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public TacoServices get() {
    return provideRetrofit(okHttpClientProvider.get());
  }

  public static Api_ProvideRetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new Api_ProvideRetrofitFactory(okHttpClientProvider);
  }

  public static TacoServices provideRetrofit(OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws if that Api method returns null, so null never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(Api.INSTANCE.provideRetrofit(okHttpClient));
  }
}
