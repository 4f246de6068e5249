/*
 * Entry point for the card-details screen that hands a card id straight to CardLoadInteractor for
 * loading.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure

import fr.lorveto.bellaren.card.cartevirtuelle.details.interactor.CardLoadInteractor

class CardDetailsRouter(private val interactor: CardLoadInteractor) {

    fun loadCard(cardId: String) {
        interactor.loadCard(cardId)
    }

}
