package fr.lorveto.bellaren.network.helpers

import fr.lorveto.comptes.specification.repository.toDotDecimal
import java.math.BigDecimal

/**
 * Reads the amounts that the bank's services send as text, with a dot or a comma before the
 * decimals. A missing or unreadable text gives null.
 */
class StringToBigDecimalConverter {

    fun convert(value: String?): BigDecimal? = value?.trim()?.toDotDecimal()?.toBigDecimalOrNull()
}
