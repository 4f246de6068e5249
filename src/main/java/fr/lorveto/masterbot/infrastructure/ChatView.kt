/*
 * Defines the display operations a chat screen offers to the presenter that drives it.
 */
package fr.lorveto.masterbot.infrastructure

import fr.lorveto.masterbot.payload.ChatBubble

interface ChatView {
    fun displayMessages(messages: List<ChatBubble>, shouldScroll: Boolean, accessibilityPositionToScroll: Int)
    fun showTypingIndicator()
    fun hideTypingIndicator()
    fun enableSendButton()
    fun disableSendButton()
}
