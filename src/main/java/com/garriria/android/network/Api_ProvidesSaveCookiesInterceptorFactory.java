/*
 * Supplies SaveCookiesInterceptor: get() pulls a Context from applicationProvider and passes it to
 * Api.INSTANCE.providesSaveCookiesInterceptor. Nothing is kept beyond the provider, so each get()
 * runs the Api method again.
 */
package com.garriria.android.network;

import android.content.Context;

import com.garriria.android.network.interceprator.SaveCookiesInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Api_ProvidesSaveCookiesInterceptorFactory implements Factory<SaveCookiesInterceptor> {
  private final Provider<Context> applicationProvider;

  public Api_ProvidesSaveCookiesInterceptorFactory(Provider<Context> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SaveCookiesInterceptor get() {
    return providesSaveCookiesInterceptor(applicationProvider.get());
  }

  public static Api_ProvidesSaveCookiesInterceptorFactory create(
      Provider<Context> applicationProvider) {
    return new Api_ProvidesSaveCookiesInterceptorFactory(applicationProvider);
  }

  public static SaveCookiesInterceptor providesSaveCookiesInterceptor(Context application) {
    // checkNotNullFromProvides turns a null return into an immediate exception, so a missing
    // interceptor shows up at injection time rather than later.
    return Preconditions.checkNotNullFromProvides(Api.INSTANCE.providesSaveCookiesInterceptor(application));
  }
}
