/*
 * Contract for resolving a card label string into a CardType.
 */
package fr.lorveto.card.repository

import fr.lorveto.card.domain.CardType

interface CardTypeResolver {
    fun parseCardType(label: String): CardType
}
