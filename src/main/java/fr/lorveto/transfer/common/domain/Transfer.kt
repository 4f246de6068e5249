/*
 * Holds one transfer as an immutable value: its debit and credit accounts, amount and currency,
 * status and status date, fees, instant and international flags, and timeline dates. The nullable
 * fields statusDate, cancelId, debitAmount, rate, metroline and rejectionReason may be absent on
 * any given transfer.
 */
package fr.lorveto.transfer.common.domain

import fr.lorveto.shared.entity.currencies.Currency
import fr.lorveto.transfer.shared.common.domain.FeePayer
import java.math.BigDecimal
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

data class Transfer(
    val debitAccount: TransferHistoryAccount,
    val creditAccount: TransferHistoryAccount,
    val reason: String,
    val status: TransferStatus,
    val statusDate: LocalDate?,
    val creationDate: LocalDateTime,
    val amount: BigDecimal,
    val currency: Currency,
    val id: String,
    val cancelId: String?,
    val feeType: FeePayer,
    val feeAmount: BigDecimal,
    val immediate: Boolean,
    val isInstantTransfer: Boolean,
    val isInternationalTransfer: Boolean,
    val debitAmount: BigDecimal?,
    val rate: BigDecimal?,
    val totalAmount: BigDecimal,
    val metroline: String?,
    val rejectionReason: String?,
    val timelineDates: TransferTimelineDates
)
