/*
 * Collects contact details, card id and type, debit type and promo code; visualId is the only
 * nullable field.
 */
package fr.lorveto.core.entity.card.upgrade

import fr.lorveto.card.domain.CardType

data class CardUpgradeSubscribeConfiguration(
    val promoCode : String,
    val email : String,
    val fix : String,
    val cardId : String,
    val mobile : String,
    val cardType:CardType,
    val debitType : DebitType,
    val visualId : String?
)
