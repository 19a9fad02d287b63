/*
 * Declares the single method through which a HomeFragment receives its injected fields.
 */
package com.garriria.android.ui.main.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
