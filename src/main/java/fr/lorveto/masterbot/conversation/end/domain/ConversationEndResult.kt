/*
 * Closed two-outcome result with singleton Success and Failure, carrying no data.
 */
package fr.lorveto.masterbot.conversation.end.domain

sealed class ConversationEndResult {
    object Success : ConversationEndResult()
    object Failure : ConversationEndResult()
}
