/*
 * Holds display-ready strings for the confirmation screen: balances and amounts are already
 * currency-formatted and the warnings are already joined. Nullable fields are null when their
 * source value was absent, and the two flags come from the raw balances.
 */
package fr.lorveto.transfer.confirmation.unit.internal.infrastructure

data class UnitInternalTransferConfirmationViewModel(
    val debitAccountName: String,
    val debitAccountNumber: String,
    val debitAccountBalance: String,
    val debitAccountFutureBalance: String?,
    val isDebitAccountBalancePositive: Boolean,
    val creditAccountName: String,
    val creditAccountNumber: String,
    val creditAccountBalance: String?,
    val creditAccountFutureBalance: String?,
    val isCreditAccountBalancePositive: Boolean,
    val amount: String,
    val convertedAmount: String?,
    val dateExecution: String,
    val reason: String,
    val warningMessages: String?
)
