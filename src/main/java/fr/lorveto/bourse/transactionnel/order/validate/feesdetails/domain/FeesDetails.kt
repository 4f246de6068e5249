/*
 * Groups one fee category: a BourseFeesValue label, an optional amount and percentage in the given
 * currency, and its itemised FeesDetail lines.
 */
package fr.lorveto.bourse.transactionnel.order.validate.feesdetails.domain

import fr.lorveto.bourse.transactionnel.order.validate.common.BourseFeesValue
import java.math.BigDecimal

data class FeesDetails(
        val label: BourseFeesValue,
        val value: BigDecimal?,
        val currency: String,
        val percentage: BigDecimal?,
        val details: List<FeesDetail>
)
