/*
 * Declares the single method through which a WebViewHextrisActivity receives its injected fields.
 */
package com.garriria.android.ui.webview;

public interface WebViewHextrisActivity_GeneratedInjector {
  void injectWebViewHextrisActivity(WebViewHextrisActivity webViewHextrisActivity);
}
