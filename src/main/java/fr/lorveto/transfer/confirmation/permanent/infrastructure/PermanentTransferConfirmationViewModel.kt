/*
 * Holds the confirmation screen's values already formatted as strings by the presenter, except the
 * amount, which stays a BigDecimal, and two flags.
 */
package fr.lorveto.transfer.confirmation.permanent.infrastructure

import java.math.BigDecimal

/**
 * endTransferDate is non-null because the presenter puts a no-end-date label there.
 */
data class PermanentTransferConfirmationViewModel(
    val shouldHideIbanWarning: Boolean,
    val debitAccountName: String,
    val debitAccountNumber: String,
    val debitAccountBalance: String,
    val debitAccountFutureBalance: String?,
    val creditAccountName: String,
    val creditAccountNumber: String,
    val creditAccountBalance: String?,
    val creditAccountFutureBalance: String?,
    val amount: BigDecimal,
    val frequency: String,
    val startTransferDate: String,
    val endTransferDate: String,
    val reason: String,
    val isAlimentationAutomatique: Boolean
)
