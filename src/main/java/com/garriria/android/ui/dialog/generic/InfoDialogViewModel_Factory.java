/*
 * Builds InfoDialogViewModel objects with no dependencies, so get() just delegates to newInstance,
 * and create() returns one shared factory.
 */
package com.garriria.android.ui.dialog.generic;

import dagger.internal.Factory;

public final class InfoDialogViewModel_Factory implements Factory<InfoDialogViewModel> {
  @Override
  public InfoDialogViewModel get() {
    return newInstance();
  }

  public static InfoDialogViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InfoDialogViewModel newInstance() {
    return new InfoDialogViewModel();
  }

  /**
   * This holder class is initialized on the first call to create(), so the shared factory is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final InfoDialogViewModel_Factory INSTANCE = new InfoDialogViewModel_Factory();
  }
}
