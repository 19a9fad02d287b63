package com.garriria.android.ui.dialog.generic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps KeyModule.provide() as a Factory. Every create() call returns the one shared instance.
 */
public final class InfoDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InfoDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide() returns null, so null never reaches the key set.
    return Preconditions.checkNotNullFromProvides(InfoDialogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final InfoDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InfoDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
