package fr.lorveto.shared.network.helpers

import java.util.Locale

/**
 * Formatting conventions of the bank's services: their dates and amounts are written the French
 * way.
 */
object AmountFormatter {
    @JvmField
    val LOCALE: Locale = Locale.FRANCE
}
