/*
 * Supplies OkHttpClient: get() passes a Context from applicationProvider to
 * Api.INSTANCE.providesOkHttpClient. OkHttpClient is also the type Api_ProvideRetrofitFactory
 * takes through its own provider.
 */
package com.garriria.android.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class Api_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> applicationProvider;

  public Api_ProvidesOkHttpClientFactory(Provider<Context> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClient(applicationProvider.get());
  }

  public static Api_ProvidesOkHttpClientFactory create(Provider<Context> applicationProvider) {
    return new Api_ProvidesOkHttpClientFactory(applicationProvider);
  }

  public static OkHttpClient providesOkHttpClient(Context application) {
    // Throws when the Api method returns null, so callers of get() can rely on a non-null client.
    return Preconditions.checkNotNullFromProvides(Api.INSTANCE.providesOkHttpClient(application));
  }
}
