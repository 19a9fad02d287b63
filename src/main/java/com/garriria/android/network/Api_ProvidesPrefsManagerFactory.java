/*
 * Supplies PreferencesManager by passing a Context from contextProvider to
 * Api.INSTANCE.providesPrefsManager on each get(). PreferencesManager is the input that
 * HostInterceptor_Factory asks its provider for.
 */
package com.garriria.android.network;

import android.content.Context;

import com.garriria.android.storage.sharedpreferences.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Api_ProvidesPrefsManagerFactory implements Factory<PreferencesManager> {
  private final Provider<Context> contextProvider;

  public Api_ProvidesPrefsManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesManager get() {
    return providesPrefsManager(contextProvider.get());
  }

  public static Api_ProvidesPrefsManagerFactory create(Provider<Context> contextProvider) {
    return new Api_ProvidesPrefsManagerFactory(contextProvider);
  }

  public static PreferencesManager providesPrefsManager(Context context) {
    // A null from the Api method fails here with an exception instead of being handed to
    // dependents.
    return Preconditions.checkNotNullFromProvides(Api.INSTANCE.providesPrefsManager(context));
  }
}
