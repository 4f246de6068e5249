/*
 * Plain holder of contract amounts and last valuation date, where every field may be null.
 */
package fr.lorveto.lifeinsurance.repository

import java.math.BigDecimal

data class AmountsResponse(
    val lastValuation: BigDecimal?,
    val lastValuationDate: org.threeten.bp.LocalDate?,
    val currentYearPaymentsAmount: BigDecimal?,
    val totalPaymentsAmount: BigDecimal?,
    val netTotalRefundAmount: BigDecimal?
) {
}
