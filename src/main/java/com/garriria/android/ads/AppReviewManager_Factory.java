/*
 * Builds AppReviewManager instances for Dagger by taking a Context from the stored provider on
 * each get() call and passing it to newInstance, which calls the constructor.
 */
package com.garriria.android.ads;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppReviewManager_Factory implements Factory<AppReviewManager> {
  private final Provider<Context> contextProvider;

  public AppReviewManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppReviewManager get() {
    return newInstance(contextProvider.get());
  }

  /**
   * create only wraps the provider; nothing is resolved until get() runs.
   */
  public static AppReviewManager_Factory create(Provider<Context> contextProvider) {
    return new AppReviewManager_Factory(contextProvider);
  }

  public static AppReviewManager newInstance(Context context) {
    return new AppReviewManager(context);
  }
}
