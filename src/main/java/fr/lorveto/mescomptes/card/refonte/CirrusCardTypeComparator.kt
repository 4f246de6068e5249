/*
 * When the wrapped comparator ties, puts CIRRUS cards first: the arguments are swapped, so a
 * CIRRUS card1 against a non-CIRRUS card2 gives compareValues(false, true), a negative result.
 */
package fr.lorveto.mescomptes.card.refonte

import fr.lorveto.card.domain.CardType

internal class CirrusCardTypeComparator(private val comparator: Comparator<CardItemDisplayModel>) :
    Comparator<CardItemDisplayModel> {
    override fun compare(card1: CardItemDisplayModel, card2: CardItemDisplayModel): Int {
        return comparator.compare(card1, card2).let {
            if (it == 0) {
                compareValues(card2.cardType == CardType.CIRRUS, card1.cardType == CardType.CIRRUS)
            } else {
                it
            }
        }
    }
}
