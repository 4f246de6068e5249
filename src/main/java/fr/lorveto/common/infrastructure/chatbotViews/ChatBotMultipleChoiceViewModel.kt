/*
 * Holds the text of one multiple-choice option offered by the chatbot.
 */
package fr.lorveto.common.infrastructure.chatbotViews

data class ChatBotMultipleChoiceViewModel(val content: String)
