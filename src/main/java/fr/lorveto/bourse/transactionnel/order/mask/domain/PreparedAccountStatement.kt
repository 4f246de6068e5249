/*
 * Models an account statement that either carries cash and quantity availability or only a label
 * and a number, so callers match on the sealed subclasses to know whether availability figures
 * exist.
 */
package fr.lorveto.bourse.transactionnel.order.mask.domain

import java.math.BigDecimal

sealed class PreparedAccountStatement {
    abstract val label: String
    abstract val number: String

    data class WithDetail(
        override val label: String,
        override val number: String,
        val cashAvailability: BigDecimal,
        val cashAvailabilityCurrency: String,
        val quantityAvailability : BigDecimal
    ) : PreparedAccountStatement()

    data class WithoutDetail(
        override val label: String,
        override val number: String
    ) : PreparedAccountStatement()
}
