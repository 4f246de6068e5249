/*
 * Holds the text of one quick reply shown to the chatbot user.
 */
package fr.lorveto.common.infrastructure.chatbotViews

data class ChatBotQuickRepliesViewModel(val content: String)
