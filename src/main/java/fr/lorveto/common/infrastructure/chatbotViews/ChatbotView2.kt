package fr.lorveto.common.infrastructure.chatbotViews

interface ChatbotView2 : ChatbotView {

    /**
     * Affiche un carousel
     */
    fun showCarousel(pastOperations: OperationsBubbleViewModel.PastOperationsBubbleViewModel)

    fun showLinks(futureOperations: OperationsBubbleViewModel.FutureOperationsBubbleViewModel)

    /**
     * Affiche un message de texte
     *
     * @param text texte du message
     */
    fun showText(text: String)

    /**
     * Affiche une ligne de boutons d'un message
     *
     * @param message texte du message
     * @param buttons liste des boutons à afficher
     */
    fun showButtons(message: String, buttons: List<ConnectedChatBotMultipleButtonsViewModel>)

    /**
     * Affiche une card.
     *
     * @param card configuration de la card
     */
    fun showCard(card: RichCardBubbleViewModel)

    /**
     * Cache le clavier du téléphone
     */
    fun hideKeyboard()

    fun showStatus(status: Int)

    /**
     * Shows the connected-mode quick replies listed in each view model.
     */
    fun showQuickReplies2(replies: List<ChatBotConnectedQuickRepliesViewModel>)
}
