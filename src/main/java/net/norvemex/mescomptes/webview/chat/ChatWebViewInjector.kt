package net.norvemex.mescomptes.webview.chat

/**
 * Injects the chat web view's presenter (ChatWebViewComponent builds it).
 */
interface ChatWebViewInjector {

    fun inject(view: ChatWebView)
}
