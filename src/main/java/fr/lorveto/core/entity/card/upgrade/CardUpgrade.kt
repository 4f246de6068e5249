/*
 * Links the selected card type to the new card type and its membership price.
 */
package fr.lorveto.core.entity.card.upgrade

import fr.lorveto.card.domain.CardType

data class CardUpgrade(
    val selectedCardType: CardType,
    val newCardType: CardType,
    val newMembership: CardUpgradeInfoPrice
)
