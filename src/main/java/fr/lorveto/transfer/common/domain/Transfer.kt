package fr.lorveto.transfer.common.domain

import fr.lorveto.shared.entity.currencies.Currency2
import fr.lorveto.transfer.shared.common.domain.FeePayer
import java.math.BigDecimal
import org.threeten.bp.f
import org.threeten.bp.g

/**
 * statusDate may be null while creationDate is always set; debitAmount and rate are nullable, with
 * totalAmount and feeAmount always present.
 */
data class Transfer(
    val debitAccount: TransferHistoryAccount,
    val creditAccount: TransferHistoryAccount,
    val reason: String,
    val status: TransferStatus,
    val statusDate: f?,
    val creationDate: g,
    val amount: BigDecimal,
    val currency: Currency2,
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
