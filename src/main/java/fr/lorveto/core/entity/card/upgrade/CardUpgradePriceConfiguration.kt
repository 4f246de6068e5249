/*
 * Bundles a card type, card id and promo code, none of them nullable.
 */
package fr.lorveto.core.entity.card.upgrade

import fr.lorveto.card.domain.CardType

data class CardUpgradePriceConfiguration(
    val card : CardType,
    val cardId : String,
    val promoCode : String
)
