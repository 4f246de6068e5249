/*
 * Names the two chatbot services that the presenter callbacks pass along to onFlowComplete.
 */
package fr.lorveto.common.domain

enum class ChatbotService {
    SMARTLY,
    CHATBOT_CONNECTE
}
