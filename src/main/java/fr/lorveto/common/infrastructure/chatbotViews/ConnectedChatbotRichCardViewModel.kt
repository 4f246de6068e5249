/*
 * Holds the four text lines shown on a rich card bubble.
 */
package fr.lorveto.common.infrastructure.chatbotViews

data class ConnectedChatbotRichCardViewModel(
    val firstTextLine: String,
    val middleSmallText: String,
    val middleBigTextWithCurrency: String,
    val bottomTextWithCurrency: String
)
