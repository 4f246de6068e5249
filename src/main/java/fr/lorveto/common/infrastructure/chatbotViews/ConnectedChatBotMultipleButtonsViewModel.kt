/*
 * Holds a button's label, the payload it carries and its type.
 */
package fr.lorveto.common.infrastructure.chatbotViews

data class ConnectedChatBotMultipleButtonsViewModel(val label: String, val payload: String, val type: String)
