package fr.lorveto.card

import fr.lorveto.card.domain.CardType

interface CardVisualProvider {

    /**
     * Get the card image based on the [fr.lorveto.card.domain.CardType] and the debit type
     * @return Res id of the drawable
     */
    fun getCardVisualByType(cardType: CardType, debitType: String? = null): Int
}
