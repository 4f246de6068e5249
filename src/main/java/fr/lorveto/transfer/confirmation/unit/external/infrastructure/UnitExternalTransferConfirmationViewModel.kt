/*
 * Display-ready strings and flags that the presenter fills by position, so field order must stay
 * matched to that call. The future balance and the euro-converted amount may be null.
 */
package fr.lorveto.transfer.confirmation.unit.external.infrastructure

data class UnitExternalTransferConfirmationViewModel(
    val shouldHideIbanWarning: Boolean,
    val debitAccountName: String,
    val debitAccountNumber: String,
    val debitAccountBalance: String,
    val debitAccountFutureBalance: String?,
    val isDebitAccountBalancePositive: Boolean,
    val creditAccountName: String,
    val creditAccountNumber: String,
    val amount: String,
    val euroConvertedAmount: String?,
    val shouldDisplayEuroConvertedAmount: Boolean,
    val dateExecution: String,
    val reason: String
)
