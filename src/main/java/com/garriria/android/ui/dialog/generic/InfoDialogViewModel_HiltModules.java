/*
 * Registers InfoDialogViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule puts the view model into the ViewModel map, keyed by its fully qualified class name.
 * KeyModule adds that same name to the key set.
 */
package com.garriria.android.ui.dialog.generic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InfoDialogViewModel_HiltModules {
  private InfoDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and KeyModule's returned string are identical. Keep them in step when renaming
     * the class or package.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey(
        value = "com.garriria.android.ui.dialog.generic.InfoDialogViewModel"
    )
    public abstract ViewModel binds(InfoDialogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.garriria.android.ui.dialog.generic.InfoDialogViewModel";
    }
  }
}
