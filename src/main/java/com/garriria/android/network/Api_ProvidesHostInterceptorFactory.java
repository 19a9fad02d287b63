/*
 * Supplies HostInterceptor: every get() reads a Context from applicationProvider and passes it to
 * Api.INSTANCE.providesHostInterceptor, so any caching depends on the provider and the Api method,
 * not on this class.
 */
package com.garriria.android.network;

import android.content.Context;

import com.garriria.android.network.interceprator.HostInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Api_ProvidesHostInterceptorFactory implements Factory<HostInterceptor> {
  private final Provider<Context> applicationProvider;

  public Api_ProvidesHostInterceptorFactory(Provider<Context> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HostInterceptor get() {
    return providesHostInterceptor(applicationProvider.get());
  }

  public static Api_ProvidesHostInterceptorFactory create(Provider<Context> applicationProvider) {
    return new Api_ProvidesHostInterceptorFactory(applicationProvider);
  }

  public static HostInterceptor providesHostInterceptor(Context application) {
    // Rejects a null from the Api method with an exception, keeping null out of the graph.
    return Preconditions.checkNotNullFromProvides(Api.INSTANCE.providesHostInterceptor(application));
  }
}
