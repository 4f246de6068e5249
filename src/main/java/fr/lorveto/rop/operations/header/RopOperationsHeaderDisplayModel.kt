/*
 * Header strings ready for display; debtorData is null without a debit duration.
 */
package fr.lorveto.rop.operations.header

data class RopOperationsHeaderDisplayModel(
    val balance: String,
    val isBalanceNegative: Boolean,
    val balanceDate: String,
    val futureBalance: String,
    val debtorData: DebtorData?,
    val futureOperations: FutureOperationsData
)
