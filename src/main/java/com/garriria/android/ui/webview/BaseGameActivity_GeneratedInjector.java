/*
 * Declares the single method through which a BaseGameActivity receives its injected fields.
 */
package com.garriria.android.ui.webview;

public interface BaseGameActivity_GeneratedInjector {
  void injectBaseGameActivity(BaseGameActivity baseGameActivity);
}
