/*
 * Falls back to ascending owner name order when the wrapped comparator returns 0; otherwise the
 * wrapped comparator's result is kept.
 */
package fr.lorveto.mescomptes.card.refonte

import fr.lorveto.card.domain.Card

internal class OwnerNameTieBreaker(private val comparator: Comparator<Card>) : Comparator<Card> {
    override fun compare(card1: Card, card2: Card): Int {
        return comparator.compare(card1, card2).let {
            if (it == 0) {
                compareValues(card1.owner, card2.owner)
            } else {
                it
            }
        }
    }
}
