/*
 * Stores the test-specific WebViewCommands in a TestWebViewFragment's testPresenter field,
 * replacing any earlier value.
 */
package net.norvemex.mescomptes.webview.test;

import fr.lorveto.android.common.webview.WebViewCommands;

public final class TestActivityFieldInjector {
    public static void injectWebViewClient(TestWebViewFragment instance, WebViewCommands presenter) {
        instance.testPresenter = presenter;
    }
}
