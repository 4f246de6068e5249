/*
 * One allocation line of a payment, with a labelled percentage and amount.
 */
package fr.lorveto.core.entity.lifeinsurance.payments.regular

import java.math.BigDecimal

data class Support(
        val label: String,
        val percentage: Double,
        val amount: BigDecimal)
