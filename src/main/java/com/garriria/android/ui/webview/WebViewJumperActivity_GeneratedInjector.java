/*
 * Declares the single method through which a WebViewJumperActivity receives its injected fields.
 */
package com.garriria.android.ui.webview;

public interface WebViewJumperActivity_GeneratedInjector {
  void injectWebViewJumperActivity(WebViewJumperActivity webViewJumperActivity);
}
