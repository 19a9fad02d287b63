/*
 * Registers StartGameViewModel with Hilt's view-model lookup. BindsModule maps the class-name
 * string to the ViewModel binding, and KeyModule contributes the same string to the key set.
 */
package com.garriria.android.ui.startgame;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StartGameViewModel_HiltModules {
  private StartGameViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.garriria.android.ui.startgame.StartGameViewModel")
    public abstract ViewModel binds(StartGameViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    @SuppressWarnings({"KotlinInternal", "KotlinInternalInJava"})
    public static String provide() {
      return "com.garriria.android.ui.startgame.StartGameViewModel";
    }
  }
}
