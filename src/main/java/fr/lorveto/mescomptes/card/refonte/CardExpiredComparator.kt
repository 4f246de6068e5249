/*
 * Orders non-expired cards before expired ones, since false compares below true.
 */
package fr.lorveto.mescomptes.card.refonte

internal class CardExpiredComparator : Comparator<CardItemDisplayModel> {
    override fun compare(card1: CardItemDisplayModel, card2: CardItemDisplayModel): Int {
        return compareValues(card1.isCardExpired, card2.isCardExpired)
    }
}
