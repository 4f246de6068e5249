/*
 * Forwards screen actions to a ChatbotInteractor. Each method makes exactly one interactor call
 * and passes its argument unchanged, and the controller keeps no state of its own.
 */
package fr.lorveto.common.infrastructure

import fr.lorveto.common.interactor.ChatbotInteractor
import fr.lorveto.common.repository.ChatbotRequest

class ChatbotController(private val interactor: ChatbotInteractor) {

    fun initialize() {
        interactor.showUserType()
    }

    fun startConversation() {
        interactor.loadConversation()
    }

    fun obtainMoreOperationsForAccount() {
        interactor.resolveAccount()
    }

    fun onUserInput(message: String) {
        interactor.showError(message);
    }

    fun sendRequest(chatbotRequest: ChatbotRequest) {
        interactor.submitRequest(chatbotRequest)
    }
}
