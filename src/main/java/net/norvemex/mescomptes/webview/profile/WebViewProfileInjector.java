/*
 * Sets the risk profile web view's presenter field; the profile component calls this as its last
 * injection step.
 */
package net.norvemex.mescomptes.webview.profile;

import fr.lorveto.android.common.webview.WebViewCommands;

public final class WebViewProfileInjector {

    public static void setWebViewHelper(RiskProfileWebView instance, WebViewCommands webViewHelper) {
      instance.riskProfilePresenter = webViewHelper;
    }

}
