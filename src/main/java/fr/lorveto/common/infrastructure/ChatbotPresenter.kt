/*
 * Declares the callbacks for displaying a chatbot session. Sent messages and responses arrive with
 * the user and the current ChatbotService, alongside notifications for the loader, status,
 * account, input changes, network errors and flow completion.
 */
package fr.lorveto.common.infrastructure

import fr.lorveto.common.domain.ChatbotService
import fr.lorveto.common.repository.ChatbotResponse
import fr.lorveto.core.entity.chatbot.ChatbotUser

interface ChatbotPresenter {
    fun onMessageSent(user: ChatbotUser, message: String, currentChatbotService: ChatbotService)
    fun onResponse(user: ChatbotUser, response: ChatbotResponse, currentChatbotService: ChatbotService)
    fun showLoader()
    fun hideLoader()
    fun onFlowComplete(currentChatbotService: ChatbotService)
    fun onNetworkError(currentChatbotService: ChatbotService)
    fun onViewShown()
    fun onInputChanged(message: String)
    fun showStatus(status: Int)
    fun showAccount(accountId: String)
}
