/*
 * One labelled yearly fee line with an amount and an impact, all optional.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain

import java.math.BigDecimal

data class FeesPerYear(
        val label: String?,
        val amount: BigDecimal?,
        val impact: BigDecimal?
)
