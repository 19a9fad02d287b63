/*
 * Creates NavigatorManager objects with no inputs. get returns a new one on every call, while
 * create always returns one shared factory.
 */
package com.garriria.android.utils;

import dagger.internal.Factory;

public final class NavigatorManager_Factory implements Factory<NavigatorManager> {
  @Override
  public NavigatorManager get() {
    return newInstance();
  }

  public static NavigatorManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigatorManager newInstance() {
    return new NavigatorManager();
  }

  /**
   * The holder delays building that shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final NavigatorManager_Factory INSTANCE = new NavigatorManager_Factory();
  }
}
