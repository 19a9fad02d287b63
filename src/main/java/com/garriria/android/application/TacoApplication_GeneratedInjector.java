/*
 * Declares the method a component implements to inject a TacoApplication.
 */
package com.garriria.android.application;

public interface TacoApplication_GeneratedInjector {
  void injectTacoApplication(TacoApplication tacoApplication);
}
