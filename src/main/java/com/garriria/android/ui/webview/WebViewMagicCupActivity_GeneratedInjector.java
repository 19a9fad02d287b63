/*
 * Declares the single method through which a WebViewMagicCupActivity receives its injected fields.
 */
package com.garriria.android.ui.webview;

public interface WebViewMagicCupActivity_GeneratedInjector {
  void injectWebViewMagicCupActivity(WebViewMagicCupActivity webViewMagicCupActivity);
}
