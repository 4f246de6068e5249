/*
 * Immutable result of a unit international transfer confirmation; every field except paymentId and
 * duplicateTransfer may be null, and TransferConfirmationPresenter replaces missing values with
 * empty strings or fallback text.
 */
package fr.lorveto.transfer.confirmation.unit.international.domain

import java.math.BigDecimal

data class UnitInternationalTransferConfirmation(
    val paymentId: String,
    val duplicateTransfer: Boolean,
    val amountIn: UnitInternationalTransferConfirmationAmountDetail?,
    val amountOut: UnitInternationalTransferConfirmationAmountDetail?,
    val reason: String?,
    val fees: BigDecimal?,
    val estimatedReceiptDate: org.threeten.bp.LocalDate?,
    val transferDate: org.threeten.bp.LocalDate?,
    val rate: BigDecimal?,
    val totalAmount: BigDecimal?,
    val feesPercentage: BigDecimal?
)
