/*
 * Closes a chat by sending its id through the message sender, leaving network exceptions for the
 * caller to handle.
 */
package fr.lorveto.core.interactors.contact.chat

import fr.lorveto.core.repository.contact.chat.ChatMessageSender
import fr.lorveto.shared.network.exception.BnpNetworkException

class CloseChatInteractor(private val closeChatRepository: ChatMessageSender) {

    @Throws(BnpNetworkException::class)
    fun closeChat(chatId: String) {
        closeChatRepository.sendMessage(chatId)
    }
}
