/*
 * Chatbot backend contract: one call fetches a user's welcome, the other sends a request.
 */
package fr.lorveto.common.repository

import fr.lorveto.core.entity.chatbot.ChatbotUser

interface ChatbotRepository {
    fun getWelcome(chatbotUser: ChatbotUser): ChatbotResponse
    fun sendRequest(chatbotUser: ChatbotUser, chatbotRequest: ChatbotRequest): ChatbotResponse
}
