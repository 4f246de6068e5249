package fr.lorveto.common.infrastructure.chatbotViews

/**
 * A [ChatbotBubbleFactory] listing choices that stay in the conversation; view type 4.
 */
data class MultipleChoiceBubbleViewModel(val choices: List<ChatBotMultipleChoiceViewModel>) : ChatbotBubbleFactory() {
    override fun getViewType(): Int = 4
}
