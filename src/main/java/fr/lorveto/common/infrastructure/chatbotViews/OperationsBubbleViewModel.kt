package fr.lorveto.common.infrastructure.chatbotViews

/**
 * A [ChatbotBubbleFactory] listing operations under a text, with one action button: the future
 * operations (view type 9) or the past ones (view type 10).
 *
 * Cette action ne peut être réalisée que par le chatbot
 */
sealed class OperationsBubbleViewModel : ChatbotBubbleFactory() {
    abstract val text: String
    abstract val operations: List<ConnectedChatbotOperationViewModel>

    data class FutureOperationsBubbleViewModel(
        override val text: String,
        override val operations: List<ConnectedChatbotOperationViewModel>
    ) : OperationsBubbleViewModel() {
        override fun getViewType(): Int = 9
    }

    data class PastOperationsBubbleViewModel(
        override val text: String,
        override val operations: List<ConnectedChatbotOperationViewModel>
    ) : OperationsBubbleViewModel() {
        override fun getViewType(): Int = 10
    }
}
