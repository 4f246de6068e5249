/*
 * Turns text such as "12.50" into a BigDecimal; null, empty or unparsable text like "12,50" gives
 * null.
 */
package fr.lorveto.transfer.validation

import java.math.BigDecimal

class AmountParser {

    fun parseAmount(stringToParse: String?): BigDecimal? =
        if (stringToParse.isNullOrEmpty()) null
        else try {
            BigDecimal(stringToParse)
        } catch (e: NumberFormatException) {
            null
        }
}
