/*
 * Sorts INFINITE cards before other types on ties from the wrapped comparator, by comparing
 * card2's match before card1's so that a matching card ranks lower.
 */
package fr.lorveto.mescomptes.card.refonte

import fr.lorveto.card.domain.CardType

internal class InfiniteCardTypeComparator(private val comparator: Comparator<CardItemDisplayModel>) :
    Comparator<CardItemDisplayModel> {
    override fun compare(card1: CardItemDisplayModel, card2: CardItemDisplayModel): Int {
        return comparator.compare(card1, card2).let {
            if (it == 0) {
                compareValues(card2.cardType == CardType.INFINITE, card1.cardType == CardType.INFINITE)
            } else {
                it
            }
        }
    }
}
