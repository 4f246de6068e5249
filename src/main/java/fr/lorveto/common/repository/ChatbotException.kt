/*
 * Chatbot failure whose message is handed to the shared network exception.
 */
package fr.lorveto.common.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

data class ChatbotException(
    override val message: String
): BnpNetworkException(message)
