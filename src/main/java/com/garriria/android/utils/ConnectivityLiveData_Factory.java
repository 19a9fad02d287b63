/*
 * Builds a ConnectivityLiveData from a Context supplied by a provider. get asks that provider for
 * a context on every call and passes it to newInstance, which just runs the constructor.
 */
package com.garriria.android.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityLiveData_Factory implements Factory<ConnectivityLiveData> {
  private final Provider<Context> contextProvider;

  public ConnectivityLiveData_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityLiveData get() {
    return newInstance(contextProvider.get());
  }

  public static ConnectivityLiveData_Factory create(Provider<Context> contextProvider) {
    return new ConnectivityLiveData_Factory(contextProvider);
  }

  /**
   * Can be used directly when a context is already at hand.
   */
  public static ConnectivityLiveData newInstance(Context context) {
    return new ConnectivityLiveData(context);
  }
}
