/*
 * Describes a contract for payment, with an optional latest valuation amount but a required
 * valuation date.
 */
package fr.lorveto.lifeinsurance.domain

import java.math.BigDecimal
import org.threeten.bp.LocalDate

data class LifeInsurancePaymentContract(
    val contractId: String,
    val categoryName: String,
    val productLabel: String,
    val lastValuation: BigDecimal?,
    val lastValuationDate: LocalDate
)
