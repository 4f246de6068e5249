package net.norvemex.mescomptes.webview.chat;

import fr.lorveto.android.common.webview.WebViewCommands;

/**
 * Sets ChatWebView's chat delegate from outside the class.
 */
public final class ChatFieldInjector {
    public static void injectHelper(
            ChatWebView instance,
            WebViewCommands helper) {
        // This is the only place the shown code sets chatDelegate.
        instance.chatDelegate =
                helper;
    }
}
