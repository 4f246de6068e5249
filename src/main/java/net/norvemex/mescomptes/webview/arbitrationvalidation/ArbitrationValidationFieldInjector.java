/*
 * Sets an ArbitrationValidationPresenter's arbitrationDelegate from outside the class; the cast
 * throws ClassCastException for any other object type.
 */
package net.norvemex.mescomptes.webview.arbitrationvalidation;

import fr.lorveto.android.common.webview.WebViewCommands;

public final class ArbitrationValidationFieldInjector {
    public static void injectHelper(
            Object instance,
            WebViewCommands helper) {
        ((ArbitrationValidationPresenter) instance).arbitrationDelegate =
                helper;
    }
}
