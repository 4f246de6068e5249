/*
 * Stores video-expert commands in a VideoExpertActivity's webViewClient field; any other object
 * type throws ClassCastException.
 */
package net.norvemex.mescomptes.webview.videoExpert;

import fr.lorveto.android.common.webview.WebViewCommands;

public final class VideoExpertFieldInjector {
    public static void injectWebViewClient(Object instance, WebViewCommands presenter) {
        VideoExpertActivity activity = (VideoExpertActivity)instance;
        activity.webViewClient = presenter;
    }
}
