package fr.lorveto.common.infrastructure.chatbotViews

/**
 * A [ChatbotBubbleFactory] showing one rich card (view type 7). withAnimation is turned off for
 * cards queued while another bubble is showing.
 *
 * Cette action ne peut être réalisée que par le chatbot
 */
data class RichCardBubbleViewModel(
    val cardRichCardViewModel: ConnectedChatbotRichCardViewModel,
    val showDivider: Boolean,
    val withAnimation: Boolean = true
) : ChatbotBubbleFactory() {
    override fun getViewType(): Int = 7
}
