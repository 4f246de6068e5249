/*
 * Turns user text into a BigDecimal: blank gives zero, and "1,5" gives 1.5. Any other malformed
 * text throws NumberFormatException.
 */
package fr.lorveto.bourse.transactionnel.order.mask

import java.math.BigDecimal

object DecimalParser {

    fun parseDecimal(value: String): BigDecimal {
        return if (value.isBlank()) {
            BigDecimal.ZERO
        } else {
            BigDecimal(value.replace(",", "."))
        }
    }
}
