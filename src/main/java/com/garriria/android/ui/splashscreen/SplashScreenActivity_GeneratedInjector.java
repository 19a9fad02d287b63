/*
 * Declares the single method through which a SplashScreenActivity receives its injected fields.
 */
package com.garriria.android.ui.splashscreen;

public interface SplashScreenActivity_GeneratedInjector {
  void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
