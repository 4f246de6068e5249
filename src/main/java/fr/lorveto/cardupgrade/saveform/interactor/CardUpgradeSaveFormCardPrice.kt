/*
 * Card price: an exact decimal amount and a period given as text.
 */
package fr.lorveto.cardupgrade.saveform.interactor

import java.math.BigDecimal

data class CardUpgradeSaveFormCardPrice(
    val amount: BigDecimal,
    val period: String
)
