/*
 * Ranks VISA_CLASSIC cards ahead of others only among cards the wrapped comparator treats as
 * equal, comparing card2's flag first to reverse false-before-true.
 */
package fr.lorveto.mescomptes.card.refonte

import fr.lorveto.card.domain.CardType

internal class VisaClassicCardTypeComparator(private val comparator: Comparator<CardItemDisplayModel>) :
    Comparator<CardItemDisplayModel> {
    override fun compare(card1: CardItemDisplayModel, card2: CardItemDisplayModel): Int {
        return comparator.compare(card1, card2).let {
            if (it == 0) {
                compareValues(card2.cardType == CardType.VISA_CLASSIC, card1.cardType == CardType.VISA_CLASSIC)
            } else {
                it
            }
        }
    }
}
