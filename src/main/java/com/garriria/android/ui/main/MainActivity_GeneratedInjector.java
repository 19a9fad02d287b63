/*
 * Declares the method a component implements to inject a MainActivity's fields.
 */
package com.garriria.android.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(
      MainActivity mainActivity);
}
