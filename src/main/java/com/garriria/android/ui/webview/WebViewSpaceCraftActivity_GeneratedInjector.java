/*
 * Declares a single method for injecting a WebViewSpaceCraftActivity.
 */
package com.garriria.android.ui.webview;

public interface WebViewSpaceCraftActivity_GeneratedInjector {
  void injectWebViewSpaceCraftActivity(WebViewSpaceCraftActivity webViewSpaceCraftActivity);
}
