/*
 * Holds an optional avatar file for a user bubble and a placeholder resource id.
 */
package fr.lorveto.common.infrastructure.chatbotViews

import java.io.File

data class ChatbotUserBubbleViewModel(val avatar: File?, val avatarPlaceholder: Int)
