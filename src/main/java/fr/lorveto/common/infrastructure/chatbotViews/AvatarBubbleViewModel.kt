package fr.lorveto.common.infrastructure.chatbotViews

import java.io.File

/**
 * A [ChatbotBubbleFactory] for a message of the user, with the user's avatar (or its placeholder
 * resource when there is none); view type 0.
 */
data class AvatarBubbleViewModel(val message: String, val avatar: File?, val avatarPlaceholder: Int) : ChatbotBubbleFactory() {
    override fun getViewType(): Int = 0
}
