package fr.lorveto.common.infrastructure.chatbotViews

/**
 * A [ChatbotBubbleFactory] offering quick replies, removed once one is tapped; view type 3.
 */
data class QuickRepliesBubbleViewModel(val choices: List<ChatBotQuickRepliesViewModel>) : ChatbotBubbleFactory() {
    override fun getViewType(): Int = 3
}
