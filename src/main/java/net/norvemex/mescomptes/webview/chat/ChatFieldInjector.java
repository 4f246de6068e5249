package net.norvemex.mescomptes.webview.chat;

import fr.lorveto.android.common.webview.WebViewCommands;

/**
 * Sets ChatWebView's chat presenter from outside the class.
 */
public final class ChatFieldInjector {
    public static void injectHelper(
            ChatWebView instance,
            WebViewCommands helper) {
        // This is the only place the shown code sets chatPresenter.
        instance.chatPresenter =
                helper;
    }
}
