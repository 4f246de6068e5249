/*
 * Puts ELECTRON cards ahead of others only when the wrapped comparator returns 0; card2's flag is
 * passed first, which reverses the usual false-before-true order.
 */
package fr.lorveto.mescomptes.card.refonte

import fr.lorveto.card.domain.CardType

internal class ElectronCardTypeComparator(private val comparator: Comparator<CardItemDisplayModel>) :
    Comparator<CardItemDisplayModel> {
    override fun compare(card1: CardItemDisplayModel, card2: CardItemDisplayModel): Int {
        return comparator.compare(card1, card2).let {
            if (it == 0) {
                compareValues(card2.cardType == CardType.ELECTRON, card1.cardType == CardType.ELECTRON)
            } else {
                it
            }
        }
    }
}
