/*
 * One operation's date, label and amount, each already formatted text.
 */
package fr.lorveto.android.common.authentication.prehome.displayModel

data class LastOperationDisplayModel(
    val operationDate: String,
    val operationLabel: String,
    val operationAmount: String,
)
