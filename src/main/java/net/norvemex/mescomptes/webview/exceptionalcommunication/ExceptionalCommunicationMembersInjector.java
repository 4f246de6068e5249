/*
 * Writes the controller straight into the view's public field; the instance must be an
 * ExceptionalCommunicationWebView or the cast throws ClassCastException.
 */
package net.norvemex.mescomptes.webview.exceptionalcommunication;

import fr.lorveto.android.common.webview.WebViewCommands;

public final class ExceptionalCommunicationMembersInjector {
    public static void injectController(Object instance, WebViewCommands controller) {
        ExceptionalCommunicationWebView webView = ((ExceptionalCommunicationWebView) instance);
        webView.controller = controller;
    }
}
