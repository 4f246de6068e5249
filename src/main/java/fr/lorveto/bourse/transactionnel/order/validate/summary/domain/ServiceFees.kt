/*
 * Holds one service fee line: a label with an optional amount and percentage in a currency.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.domain

import fr.lorveto.bourse.transactionnel.order.validate.common.BourseFeesValue
import java.math.BigDecimal

data class ServiceFees(
    val label: BourseFeesValue,
    val value: BigDecimal?,
    val currency: String,
    val percentage: BigDecimal?
)
