/*
 * Builds BaseRepository for Dagger by calling its constructor with a Context taken from
 * contextProvider on each get().
 */
package com.garriria.android.network.base;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseRepository_Factory implements Factory<BaseRepository> {
  private final Provider<Context> contextProvider;

  public BaseRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BaseRepository get() {
    return newInstance(contextProvider.get());
  }

  public static BaseRepository_Factory create(Provider<Context> contextProvider) {
    return new BaseRepository_Factory(contextProvider);
  }

  public static BaseRepository newInstance(Context context) {
    // A constructor cannot yield null, so no null check is needed here.
    return new BaseRepository(context);
  }
}
