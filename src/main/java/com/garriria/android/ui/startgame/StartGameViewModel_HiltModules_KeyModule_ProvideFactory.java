package com.garriria.android.ui.startgame;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StartGameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Returns one shared stateless instance, which the holder class creates on first use.
  public static StartGameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Throws if the module method ever returns null.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StartGameViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StartGameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StartGameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
