/*
 * Callbacks a chatbot screen receives for answers, incoming messages, errors and connection loss.
 */
package fr.lorveto.android.common.contact.chatbot

interface ChatbotView {
    fun onErrorMessage(error: String)

    fun onAnswer(answer: String)

    fun onConnectionLost()

    fun onMessageReceived(message: String)
}
