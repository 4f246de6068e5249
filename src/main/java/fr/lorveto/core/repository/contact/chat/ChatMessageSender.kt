/*
 * Contract that sends a plain text chat message, throwing on network failure.
 */
package fr.lorveto.core.repository.contact.chat

import fr.lorveto.shared.network.exception.BnpNetworkException

interface ChatMessageSender {
    @Throws(BnpNetworkException::class)
    fun sendMessage(message: String)
}
