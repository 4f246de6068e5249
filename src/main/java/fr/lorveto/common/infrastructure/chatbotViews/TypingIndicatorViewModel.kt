package fr.lorveto.common.infrastructure.chatbotViews

/**
 * Une [ChatbotBubbleFactory] technique qui indique à l'utilisateur que Smartly est en train d'écrire.
 *
 * Cette action ne peut être réalisée que par le chatbot
 *
 */

object TypingIndicatorViewModel: ChatbotBubbleFactory() {
    /**
     * View type 8 is reserved for this indicator. Being an object, every typing bubble is the same
     * instance.
     */
    override fun getViewType(): Int = 8
}
