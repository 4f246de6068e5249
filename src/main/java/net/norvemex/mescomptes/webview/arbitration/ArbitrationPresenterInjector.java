/*
 * Assigns the arbitration presenter field; the target must be an ArbitrationWebViewActivity or the
 * cast throws.
 */
package net.norvemex.mescomptes.webview.arbitration;

import fr.lorveto.android.common.webview.WebViewCommands;

public final class ArbitrationPresenterInjector {
  public static void injectPresenter(Object target, WebViewCommands instance) {
    ((ArbitrationWebViewActivity)target).presenter = instance;
  }
}
