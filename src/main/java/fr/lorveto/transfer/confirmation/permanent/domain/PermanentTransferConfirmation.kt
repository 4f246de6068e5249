/*
 * Holds the data for the confirmation screen of a recurring transfer: the debit and credit
 * accounts with their current and optional future balances, the amount, the periodicity, the start
 * date, the optional end date and the reason.
 */
package fr.lorveto.transfer.confirmation.permanent.domain

import fr.lorveto.transfer.common.domain.PermanentTransferPeriodicity
import java.math.BigDecimal
import org.threeten.bp.LocalDate

/**
 * The presenter formats the nullable balances only when they are present, and it replaces a null
 * end date with a no-end-date label.
 */
data class PermanentTransferConfirmation(
    val isInternalAccount: Boolean,
    val debitAccountName: String,
    val debitAccountNumber: String,
    val debitAccountBalance: BigDecimal,
    val debitAccountFutureBalance: BigDecimal?,
    val creditAccountName: String,
    val creditAccountNumber: String,
    val creditAccountBalance: BigDecimal?,
    val creditAccountFutureBalance: BigDecimal?,
    val amount: BigDecimal,
    val frequency: PermanentTransferPeriodicity,
    val startTransferDate: LocalDate,
    val endTransferDate: LocalDate?,
    val reason: String,
    val isAlimentationAutomatique: Boolean
)
