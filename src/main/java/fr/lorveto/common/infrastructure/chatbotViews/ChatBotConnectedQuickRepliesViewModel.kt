package fr.lorveto.common.infrastructure.chatbotViews

/**
 * One quick reply of the connected chat bot: the text shown, and the payload and type sent back
 * when it is tapped.
 */
data class ChatBotConnectedQuickRepliesViewModel(val text: String, val payload: String, val type: String)
