/*
 * Declares the single method through which a WebViewKingHitActivity receives its injected fields.
 */
package com.garriria.android.ui.webview;

public interface WebViewKingHitActivity_GeneratedInjector {
  void injectWebViewKingHitActivity(WebViewKingHitActivity webViewKingHitActivity);
}
