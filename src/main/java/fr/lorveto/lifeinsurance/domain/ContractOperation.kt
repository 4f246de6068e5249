/*
 * Describes one operation on a contract; type and status each carry a required code and an
 * optional label, and dates use the ThreeTen backport LocalDate.
 */
package fr.lorveto.lifeinsurance.domain

import java.math.BigDecimal

data class ContractOperation(
        val id: String,
        val typeLabel: String?,
        val typeCode: String,
        val effectiveDate: org.threeten.bp.LocalDate,
        val entryDate: org.threeten.bp.LocalDate?,
        val grossAmount: BigDecimal?,
        val netAmount: BigDecimal?,
        val statusLabel: String?,
        val statusCode: String,
        val feesRate: Double?,
        val periodicity: String?,
        val iban: String?
)
