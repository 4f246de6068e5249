/*
 * Immutable account widget data: balance strings, flags that gate the future balance and upcoming
 * operations, and a list of last operations.
 */
package fr.lorveto.android.common.authentication.prehome.displayModel

data class WidgetAccountInfo(
    val balance: String,
    val balanceDate: String,
    val operationToCome: String,
    val futureBalance: String,
    val displayFutureBalance: Boolean,
    val displayOperationToCome: Boolean,
    val lastOperations: List<LastOperationDisplayModel>
)
