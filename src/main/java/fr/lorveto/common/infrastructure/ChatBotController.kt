package fr.lorveto.common.infrastructure

import fr.lorveto.common.interactor.ChatbotInteractor
import fr.lorveto.common.repository.ChatbotRequest

/**
 * Pass-through to the interactor. Each call forwards to a single interactor method and keeps no
 * state here.
 */
class ChatBotController(private val interactor: ChatbotInteractor) {

    fun startChat() {
        interactor.showUserType()
    }

    fun stopChat() {
        interactor.loadConversation()
    }

    fun resetChat() {
        interactor.resolveAccount()
    }

    fun sendMessage(message: String) {
        interactor.showError(message);
    }

    fun sendRequest(chatbotRequest: ChatbotRequest) {
        interactor.submitRequest(chatbotRequest)
    }
}
