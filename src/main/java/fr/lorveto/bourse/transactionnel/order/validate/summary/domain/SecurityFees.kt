/*
 * Holds one security fee line: a label, an optional amount and percentage in a currency, plus
 * indirect-fee details.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.domain

import fr.lorveto.bourse.transactionnel.order.validate.common.BourseFeesValue
import java.math.BigDecimal

data class SecurityFees(
    val label: BourseFeesValue,
    val value: BigDecimal?,
    val currency: String,
    val percentage: BigDecimal?,
    val haveIndirectFees: Boolean,
    val indirectFees: String
)
