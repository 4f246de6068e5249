/*
 * Puts cards whose owner equals their bearer first, through swapped compareValues arguments.
 */
package fr.lorveto.mescomptes.card.refonte

import fr.lorveto.card.domain.Card

internal class OwnerSelfComparator : Comparator<Card> {
    override fun compare(card1: Card, card2: Card): Int {
        return compareValues(card2.owner == card2.bearer, card1.owner == card1.bearer)
    }
}
