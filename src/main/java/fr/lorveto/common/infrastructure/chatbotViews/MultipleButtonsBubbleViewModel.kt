package fr.lorveto.common.infrastructure.chatbotViews

/**
 * Une [ChatbotBubbleFactory] qui indique une ligne de boutons.
 *
 * Cette action ne peut être réalisée que par le chatbot
 *
 * @param buttons boutons à afficher
 * @param message corps du message
 */
data class MultipleButtonsBubbleViewModel(
    val buttons: List<ConnectedChatBotMultipleButtonsViewModel>,
    val message: String,
    var withAnimation: Boolean
) : ChatbotBubbleFactory() {
    /**
     * View type 5 selects the button-row layout. withAnimation is mutable so it can be switched
     * off after the first display.
     */
    override fun getViewType(): Int = 5
}
