/*
 * Models the kinds of message a chatbot reply can carry: plain text, quick-reply choices, choices
 * grouped with accounts, a rich card of text lines and amounts, and lists of past or future
 * operations. Each data subclass keeps a raw type string beside its content and overrides toString
 * with a fixed label that differs from its class name, so logs show that label. Because the
 * hierarchy is sealed, a when over ChatbotMessage can be exhaustive. OperationsMessage lets
 * callers handle both operation lists in one branch.
 */
package fr.lorveto.common.repository

sealed class ChatbotMessage {
    data class TextMessage(val text: String, val type: String) : ChatbotMessage() {
        override fun toString(): String = "AtosMessageText(text=$text, type=$type)"
    }

    data class QuickRepliesMessage(
        val quickReplies: List<QuickReplyDetail>,
        val type: String
    ) : ChatbotMessage() {
        override fun toString(): String = "AtosMessageQuickReplies(quickReplies=$quickReplies, type=$type)"
    }

    data class DoubleListAccountMessage(
        val quickReplies: List<DoubleListAccountQuickReplyDetail>,
        val type: String
    ) : ChatbotMessage() {
        override fun toString(): String = "AtosMessageDoubleListAccount(quickReplies=$quickReplies, type=$type)"
    }

    /**
     * Amounts and currencies sit in separate string fields, so no numeric parsing or formatting
     * happens here.
     */
    data class RichCardMessage(
        val firstTextLine: String,
        val secondTextLine: String,
        val middleSmallText: String,
        val middleBigText: String,
        val middleBigTextCurrency: String,
        val bottomText: String,
        val bottomTextCurrency: String,
        val type: String
    ) : ChatbotMessage() {
        override fun toString(): String =
            "AtosMessageRichCard(firstTextLine=$firstTextLine, secondTextLine=$secondTextLine, " +
                "middleSmallText=$middleSmallText, middleBigText=$middleBigText, " +
                "middleBigTextCurrency=$middleBigTextCurrency, bottomText=$bottomText, " +
                "bottomTextCurrency=$bottomTextCurrency, type=$type)"
    }

    /**
     * Singleton with no content or type string; as an object it is equal only to itself.
     */
    object EmptyMessage: ChatbotMessage()

    sealed class OperationsMessage: ChatbotMessage() {
        data class FutureOperationsMessage(
            val text: String,
            val operations: List<OperationDetail>,
            val type: String
        ) : OperationsMessage() {
            override fun toString(): String =
                "AtosMessageFutureOperations(text=$text, operations=$operations, type=$type)"
        }

        data class PastOperationsMessage(
            val text: String,
            val operations: List<OperationDetail>,
            val type: String
        ) : OperationsMessage() {
            override fun toString(): String =
                "AtosMessagePastOperations(text=$text, operations=$operations, type=$type)"
        }
    }
}
