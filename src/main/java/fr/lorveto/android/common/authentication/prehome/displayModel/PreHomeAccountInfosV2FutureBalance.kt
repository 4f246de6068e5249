/*
 * Formatted amount to come, optional future balance and operations, with their content
 * descriptions. futureBalance, lastOperations and futureBalanceContentDescription may each be
 * null.
 */
package fr.lorveto.android.common.authentication.prehome.displayModel

data class PreHomeAccountInfosV2FutureBalance(
    val amountToCome: String,
    val futureBalance: String?,
    val lastOperations: List<LastOperationDisplayModel>?,
    val amountToComeContentDescription: String,
    val futureBalanceContentDescription: String?
) {
    /**
     * Prints a DisplayModel-suffixed label instead of the class name. A null list appears as null.
     */
    override fun toString(): String {
        return "PreHomeAccountInfosV2FutureBalanceDisplayModel(amountToCome=$amountToCome, futureBalance=$futureBalance, lastOperations=$lastOperations, amountToComeContentDescription=$amountToComeContentDescription, futureBalanceContentDescription=$futureBalanceContentDescription)"
    }
}
