/*
 * Raw transfer data that the interactor collects for the presenter. Amounts and dates stay
 * unformatted until the presenter turns them into strings.
 */
package fr.lorveto.transfer.instant.summary.interactor

import java.math.BigDecimal

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

data class InstantTransferSummary(
    val amount: BigDecimal,
    val reason: String,
    val executionDate: LocalDate,
    val reference: String,
    val instantTransferFee: BigDecimal,
    val isInternational: Boolean,
    val saveDateAndTime: LocalDateTime
) {
}
