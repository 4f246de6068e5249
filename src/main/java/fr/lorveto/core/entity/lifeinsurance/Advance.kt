/*
 * Summarises an advance as BigDecimal amounts, a Double rate and its AdvanceMovement list. Its
 * dates are plain strings, unlike the LocalDate fields of its movements.
 */
package fr.lorveto.core.entity.lifeinsurance

import java.math.BigDecimal

data class Advance(
    val refundedAmount: BigDecimal,
    val loanedAmount: BigDecimal,
    val toBeRefundedAmount: BigDecimal,
    val lastRate: Double,
    val startDate: String,
    val endDate: String,
    val movements: List<AdvanceMovement>
)
