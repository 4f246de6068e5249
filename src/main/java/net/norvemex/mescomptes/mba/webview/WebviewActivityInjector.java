/*
 * Assigns the given BfmBeforeWebviewController directly to the activity's controller field,
 * without any null check.
 */
package net.norvemex.mescomptes.mba.webview;

import fr.lorveto.mba.webview.bfmbeforewebview.infrastructure.BfmBeforeWebviewController;

public final class WebviewActivityInjector {
  public static void injectPresenter(BfmBeforeMbaWebviewActivity activity, BfmBeforeWebviewController controller) {
    activity.controller = controller;
  }
}
