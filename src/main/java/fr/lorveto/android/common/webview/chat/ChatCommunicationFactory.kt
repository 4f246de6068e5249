/*
 * Wraps a chat presenter, created by the given web view factory for the stored chat session id
 * (possibly null), in a ThreadedWebViewCallback bound to the supplied executor, returned as web
 * view commands.
 */
package fr.lorveto.android.common.webview.chat

import fr.lorveto.android.common.webview.WebViewCommands
import fr.lorveto.android.common.webview.WebViewFactory
import fr.lorveto.android.common.webview.exceptionalcommunication.ThreadedWebViewCallback
import java.util.concurrent.Executor

class ChatCommunicationFactory(
    private val userChatSessionId: String?
) {

    fun createCommunication(
        factory: WebViewFactory,
        executor: Executor
    ): WebViewCommands {
        return ThreadedWebViewCallback(
                executor,
                factory.createChatPresenter(userChatSessionId)
            )
    }
}
