/*
 * Receives a card load's outcome: the loaded card or a failure.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure

import fr.lorveto.card.domain.Card

interface CardDetailsPresenter {
    
    fun onCardLoaded(card: Card)
    
    fun onLoadFailed()
    
}
