package fr.lorveto.shared.network.helpers

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Formatting conventions of the bank's services: their dates and amounts are written the French
 * way.
 */
object AmountFormatter {
    @JvmField
    val LOCALE: Locale = Locale.FRANCE

    /** Writes amounts with [decimals] decimals, a comma and no grouping, e.g. "1234,50". */
    class Formatter(private val decimals: Int) {
        fun format(amount: BigDecimal): String {
            val pattern = if (decimals > 0) "0." + "0".repeat(decimals) else "0"
            return DecimalFormat(pattern, DecimalFormatSymbols(LOCALE))
                .format(amount.setScale(decimals, RoundingMode.HALF_UP))
        }
    }

    @JvmStatic
    @JvmOverloads
    fun getInstance(decimals: Int = 2): Formatter = Formatter(decimals)

    /** "dd/MM/yyyy", e.g. "31/01/2024". */
    @JvmStatic
    fun dateFormatter(): SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", LOCALE)

    /** "HH:mm", e.g. "09:30". */
    @JvmStatic
    fun timeFormatter(): SimpleDateFormat = SimpleDateFormat("HH:mm", LOCALE)
}
