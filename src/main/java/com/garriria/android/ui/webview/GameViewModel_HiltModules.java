/*
 * Registers GameViewModel with Hilt's view-model lookup, mapping its class-name string to the
 * ViewModel binding and adding the same string to the key set.
 */
package com.garriria.android.ui.webview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GameViewModel_HiltModules {
  private GameViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.garriria.android.ui.webview.GameViewModel")
    public abstract ViewModel binds(GameViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the key that must match the StringKey on binds. The private constructors on both
     * modules stop anyone from instantiating them.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    @SuppressWarnings({"KotlinInternal", "KotlinInternalInJava"})
    public static String provide() {
      return "com.garriria.android.ui.webview.GameViewModel";
    }
  }
}
