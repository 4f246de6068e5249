/*
 * Converts between comma-decimal text and BigDecimal, swapping comma and dot in each direction.
 */
package fr.lorveto.shared.util

import java.math.BigDecimal

fun String.parseDecimalOrNull(): BigDecimal? {
    return try {
        // Without a rounding mode, setScale(2) throws for "1,234", giving null, while "1,5"
        // becomes 1.50.
        BigDecimal(replace(",", ".")).setScale(2)
    } catch (nfe: NumberFormatException) {
        null
    } catch (ae: ArithmeticException) {
        null
    }
}

fun String.parseAmount(): BigDecimal {
    return BigDecimal(replace(" ", "").replace(",", "."))
}

fun BigDecimal.formatDecimal(): String {
    return toString().replace(".", ",")
}
