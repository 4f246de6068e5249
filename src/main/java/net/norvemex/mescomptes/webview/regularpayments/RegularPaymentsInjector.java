/*
 * Casts the given object to the regular payments activity and sets its helper; any other type
 * throws ClassCastException.
 */
package net.norvemex.mescomptes.webview.regularpayments;

import fr.lorveto.android.common.webview.WebViewCommands;

public final class RegularPaymentsInjector {

    public static void setWebViewHelper(Object instance, WebViewCommands webViewHelper) {
      ((RegularPaymentsActivity) instance).webViewHelper = webViewHelper;
    }

}
