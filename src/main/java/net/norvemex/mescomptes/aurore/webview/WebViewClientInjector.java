/*
 * Stores the given WebViewCommands in the presenter's presenter field, overwriting any value set
 * before.
 */
package net.norvemex.mescomptes.aurore.webview;

import fr.lorveto.android.common.webview.WebViewCommands;

public final class WebViewClientInjector {

  public static void injectWebViewClient(
      AuroreMatmutPresenter presenter,
      WebViewCommands commands) {
    presenter.presenter = commands;
  }
}
