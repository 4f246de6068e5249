/*
 * Single-method contract the built component exposes to fill an ExceptionalCommunicationWebView.
 */
package net.norvemex.mescomptes.webview.exceptionalcommunication;

public interface ExceptionalCommunicationInjector {
    void inject(final ExceptionalCommunicationWebView view);
}
