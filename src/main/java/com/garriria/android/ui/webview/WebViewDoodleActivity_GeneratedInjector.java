/*
 * Declares the single method through which a WebViewDoodleActivity receives its injected fields.
 */
package com.garriria.android.ui.webview;

public interface WebViewDoodleActivity_GeneratedInjector {
  void injectWebViewDoodleActivity(WebViewDoodleActivity webViewDoodleActivity);
}
