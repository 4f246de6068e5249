/*
 * An amount with its billing period, used for both card and option prices.
 */
package fr.lorveto.cardupgrade.form.repository

import java.math.BigDecimal

data class CardUpgradeFormPrice(
    val amount: BigDecimal,
    val period: String
)
