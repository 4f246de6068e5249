/*
 * Holds a card price amount and its period, both of which may be null.
 */
package fr.lorveto.cardupgrade.initialisation.interactor

import java.math.BigDecimal

data class CardUpgradeInitialisationPrice(
    val amount: BigDecimal?,
    val period: String?
)
