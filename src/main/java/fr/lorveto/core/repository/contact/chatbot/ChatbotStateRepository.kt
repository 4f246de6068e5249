/*
 * Contract that reads chatbot state as a result value instead of throwing.
 */
package fr.lorveto.core.repository.contact.chatbot

import fr.lorveto.core.entity.chatbot.ChatbotUser
import fr.lorveto.shared.network.exception.BnpNetworkException

interface ChatbotStateRepository {
    /**
     * Success carries the ChatbotUser and Failure wraps the BnpNetworkException, so callers branch
     * with an exhaustive when.
     */
    sealed class ChatbotResult {
        data class Success(val user: ChatbotUser) : ChatbotResult()
        data class Failure(val exception: BnpNetworkException) : ChatbotResult()
    }

    fun getState(): ChatbotResult
}
