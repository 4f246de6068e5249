/*
 * Formatted balance data for one user, with paired content-description strings. futureBalance and
 * its description are nullable. shouldDisplayLastOperations controls display separately from
 * whether lastOperations is empty.
 */
package fr.lorveto.android.common.authentication.prehome.displayModel

data class PreHomeAccountInfoDisplayModel(
    val userId: String,
    val userName: String,
    val balanceDate: String,
    val balance: String,
    val amountToCome: String,
    val futureBalance: String?,
    val lastOperations: List<LastOperationDisplayModel>,
    val balanceContentDescription: String,
    val amountToComeContentDescription: String,
    val futureBalanceContentDescription: String?,
    val shouldDisplayLastOperations: Boolean,
)
