/*
 * Option price: an exact decimal amount plus a period given as text.
 */
package fr.lorveto.cardupgrade.saveform.interactor

import java.math.BigDecimal

data class CardUpgradeSaveFormOptionsPrice(
    val amount: BigDecimal,
    val period: String
)
