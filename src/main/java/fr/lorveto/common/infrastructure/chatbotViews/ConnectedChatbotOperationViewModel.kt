/*
 * Holds the label, date and amount text for one operation row.
 */
package fr.lorveto.common.infrastructure.chatbotViews

data class ConnectedChatbotOperationViewModel(
    val libelleOperation: String,
    val operationDate: String,
    val operationAmount: String
)
