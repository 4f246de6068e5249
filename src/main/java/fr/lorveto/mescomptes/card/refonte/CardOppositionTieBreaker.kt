/*
 * Breaks ties left by the wrapped comparator by placing non-opposed cards before opposed ones; a
 * non-zero inner result is returned unchanged.
 */
package fr.lorveto.mescomptes.card.refonte

internal class CardOppositionTieBreaker(private val comparator: Comparator<CardItemDisplayModel>) :
    Comparator<CardItemDisplayModel> {
    override fun compare(card1: CardItemDisplayModel, card2: CardItemDisplayModel): Int {
        return comparator.compare(card1, card2).let {
            if (it == 0) {
                compareValues(card1.isCardOpposed, card2.isCardOpposed)
            } else {
                it
            }
        }
    }
}
