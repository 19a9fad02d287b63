/*
 * Supplies the HeaderInterceptor binding: get() takes a Context from applicationProvider on each
 * call and passes it to Api.INSTANCE.providesHeaderInterceptor. The static helper can be called
 * directly when a Context is already at hand.
 */
package com.garriria.android.network;

import android.content.Context;

import com.garriria.android.network.interceprator.HeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Api_ProvidesHeaderInterceptorFactory implements Factory<HeaderInterceptor> {
  private final Provider<Context> applicationProvider;

  public Api_ProvidesHeaderInterceptorFactory(Provider<Context> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HeaderInterceptor get() {
    return providesHeaderInterceptor(applicationProvider.get());
  }

  public static Api_ProvidesHeaderInterceptorFactory create(
      Provider<Context> applicationProvider) {
    return new Api_ProvidesHeaderInterceptorFactory(applicationProvider);
  }

  public static HeaderInterceptor providesHeaderInterceptor(Context application) {
    // A null result from the Api method throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(Api.INSTANCE.providesHeaderInterceptor(application));
  }
}
