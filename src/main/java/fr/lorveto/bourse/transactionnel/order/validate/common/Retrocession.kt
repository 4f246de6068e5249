/*
 * A retrocession amount as text with its currency; the percentage may be absent.
 */
package fr.lorveto.bourse.transactionnel.order.validate.common

import java.math.BigDecimal

data class Retrocession(
        val label: BourseFeesValue,
        val value: String,
        val currency: String,
        val percentage: BigDecimal?)
