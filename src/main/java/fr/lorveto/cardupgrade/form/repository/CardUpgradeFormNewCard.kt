/*
 * Domain copy of the offered card, with its product, its payment and withdrawal limits, and its
 * price.
 */
package fr.lorveto.cardupgrade.form.repository

import java.math.BigDecimal

data class CardUpgradeFormNewCard(
    val productCode : String,
    val productLabel : String,
    val paymentLimit : BigDecimal,
    val withdrawLimit : BigDecimal,
    val cardPrice : CardUpgradeFormPrice
)
