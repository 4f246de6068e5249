/*
 * Declares one injection entry point for a ChatWebView.
 */
package net.norvemex.mescomptes.webview.chat

interface ChatViewInjector {

    fun inject(chatWebView: ChatWebView)
}
