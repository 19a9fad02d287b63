/*
 * Declares a single method for injecting a WebViewNeoBricksActivity.
 */
package com.garriria.android.ui.webview;

public interface WebViewNeoBricksActivity_GeneratedInjector {
  void injectWebViewNeoBricksActivity(WebViewNeoBricksActivity webViewNeoBricksActivity);
}
