/*
 * Outcome of initializing a conversation: Success carries the user and conversation ids plus the
 * websocket endpoints and header selector, while Failure carries nothing.
 */
package fr.lorveto.masterbot.conversation.init.domain

abstract class ConversationInitState {
    data class Success(val userId: String,
                       val conversationId: String,
                       val websocketUrl: String,
                       val websocketWatchUrl: String,
                       val websocketHeaderSelector: String,
                       val websocketPublishUrl: String) : ConversationInitState()

    object Failure : ConversationInitState()
}
