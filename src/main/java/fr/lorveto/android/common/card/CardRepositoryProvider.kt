/*
 * Supplies a new CardTypeMapper as the CardTypeResolver on each call.
 */
package fr.lorveto.android.common.card

import fr.lorveto.card.repository.CardTypeMapper
import fr.lorveto.card.repository.CardTypeResolver

class CardRepositoryProvider {
    fun createCardRepository(): CardTypeResolver = CardTypeMapper()
}
