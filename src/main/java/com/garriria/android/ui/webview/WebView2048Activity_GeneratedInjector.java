/*
 * Declares the single method through which a WebView2048Activity receives its injected fields.
 */
package com.garriria.android.ui.webview;

public interface WebView2048Activity_GeneratedInjector {
  void injectWebView2048Activity(WebView2048Activity webView2048Activity);
}
