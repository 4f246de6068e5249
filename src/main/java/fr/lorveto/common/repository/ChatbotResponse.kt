/*
 * Outcome of a chatbot call: a welcome, one dialog message, several messages, idle, none, or a
 * failure wrapping a network exception. Being sealed, it lets callers match all cases
 * exhaustively.
 */
package fr.lorveto.common.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

sealed class ChatbotResponse {

    /**
     * A welcome accepts only the simple-answer message variant, whereas DialogResponse takes any
     * Message.
     */
    data class WelcomeResponse(val message: Message.MessageWithSimpleAnswer): ChatbotResponse() {
        override fun toString(): String = "SuccessWelcomeResponse(message=$message)"
    }

    data class DialogResponse(val message: Message): ChatbotResponse() {
        override fun toString(): String = "SuccessDialogResponse(message=$message)"
    }

    object IdleResponse: ChatbotResponse()

    data class FailureResponse(val exception: BnpNetworkException) : ChatbotResponse()

    object NoneResponse: ChatbotResponse()

    data class MultipleMessagesResponse(val messages: List<ChatbotMessage>): ChatbotResponse() {
        override fun toString(): String = "SuccessDialogWithMultipleResponses(messages=$messages)"
    }

}
