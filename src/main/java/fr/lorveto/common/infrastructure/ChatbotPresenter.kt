package fr.lorveto.common.infrastructure

import fr.lorveto.common.domain.ChatbotService
import fr.lorveto.common.repository.ChatbotResponse
import fr.lorveto.core.entity.chatbot.ChatbotUser

/**
 * Presenter contract with declarations only. Behaviour, threading and null handling depend
 * entirely on the implementing class.
 */
interface ChatbotPresenter {
    fun showText(text: String)
    fun onStart()
    fun onStop()
    fun handleDomain(domain: ChatbotService)
    fun setStatus(status: Int)
    fun submitEntity(item: ChatbotUser, origin: String, entity: ChatbotService)
    fun submitRequest(enabledColors: ChatbotUser, request: ChatbotResponse, service: ChatbotService)
    fun clearChat()
    fun onFlowComplete(service: ChatbotService)
    fun showMessage(message: String)
}
