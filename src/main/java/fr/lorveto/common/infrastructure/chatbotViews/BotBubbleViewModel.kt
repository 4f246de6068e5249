package fr.lorveto.common.infrastructure.chatbotViews

/**
 * A [ChatbotBubbleFactory] for a text message of the chat bot; view type 1.
 */
data class BotBubbleViewModel(val message: String) : ChatbotBubbleFactory() {
    override fun getViewType(): Int = 1
}
