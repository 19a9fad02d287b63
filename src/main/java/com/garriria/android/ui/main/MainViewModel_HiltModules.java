/*
 * Makes MainViewModel available to Hilt's view-model lookup. BindsModule binds the concrete class
 * as a ViewModel map entry keyed by its fully qualified name. KeyModule contributes that same name
 * to the key set.
 */
package com.garriria.android.ui.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This method is abstract with no body, so Dagger uses only its annotations and signature to
     * create the binding.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey(
        value = "com.garriria.android.ui.main.MainViewModel"
    )
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same string as the map key above, so renaming the class means updating both.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.garriria.android.ui.main.MainViewModel";
    }
  }
}
