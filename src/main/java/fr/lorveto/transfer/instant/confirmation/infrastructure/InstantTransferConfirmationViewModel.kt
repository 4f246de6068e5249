/*
 * Ready-to-show confirmation text; only the future balance may be null, and the boolean says
 * whether the debit balance counts as positive.
 */
package fr.lorveto.transfer.instant.confirmation.infrastructure

data class InstantTransferConfirmationViewModel(
    val debitAccountName: String,
    val debitAccountNumber: String,
    val debitAccountBalance: String,
    val debitAccountFutureBalance: String?,
    val isDebitAccountBalancePositive: Boolean,
    val creditAccountName: String,
    val creditAccountNumber: String,
    val amount: String,
    val reason: String,
    val instantFee: String
)
