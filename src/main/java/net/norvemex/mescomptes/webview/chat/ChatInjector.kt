/*
 * Declares one injection entry point for a WebViewChatActivity.
 */
package net.norvemex.mescomptes.webview.chat

interface ChatInjector {

    fun inject(activity: WebViewChatActivity)
}
