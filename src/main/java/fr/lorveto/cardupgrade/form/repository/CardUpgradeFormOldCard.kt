/*
 * Domain copy of the current card, with its visual, identifiers and price.
 */
package fr.lorveto.cardupgrade.form.repository

data class CardUpgradeFormOldCard(
    val visual : String,
    val cardId : String,
    val productCode : String,
    val productLabel : String,
    val cardPrice : CardUpgradeFormPrice
)
