/*
 * Writes the given WebViewCommands directly into a field of the ProductWebView; the webview
 * component calls this last, passing the commands built from the aurore module.
 */
package net.norvemex.mescomptes.producthub.webview;

import fr.lorveto.android.common.webview.WebViewCommands;

/**
 * Client injector for {@link ProductWebView}
 */
public final class WebviewClientInjector {
  public static void injectWebClient(ProductWebView notificationWebView,
      WebViewCommands aurorePresenter) {
    notificationWebView.auroreMatmutPresenter = aurorePresenter;
  }
}
