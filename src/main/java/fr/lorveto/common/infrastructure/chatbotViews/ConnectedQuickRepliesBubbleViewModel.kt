package fr.lorveto.common.infrastructure.chatbotViews

/**
 * Une [ChatbotBubbleFactory] qui indique les quickReplies renvoyées par le chatbot.
 *
 * Cette action ne peut être réalisée que par le chatbot
 *
 */
data class ConnectedQuickRepliesBubbleViewModel(val choices: List<ChatBotConnectedQuickRepliesViewModel>) :
    ChatbotBubbleFactory() {
    /**
     * View type 6 tells the adapter to use the quick-replies layout; it must differ from every
     * other bubble factory's value.
     */
    override fun getViewType(): Int = 6
}
