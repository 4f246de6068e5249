/*
 * Places non-virtual cards before virtual ones when the wrapped comparator ties, since an
 * isVirtualCard of false sorts below true.
 */
package fr.lorveto.mescomptes.card.refonte

internal class VirtualCardTieBreaker(private val comparator: Comparator<CardItemDisplayModel>) :
    Comparator<CardItemDisplayModel> {
    override fun compare(card1: CardItemDisplayModel, card2: CardItemDisplayModel): Int {
        return comparator.compare(card1, card2).let {
            if (it == 0) {
                compareValues(card1.isVirtualCard, card2.isVirtualCard)
            } else {
                it
            }
        }
    }
}
