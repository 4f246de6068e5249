/*
 * Forwards UI actions to CardSelectionInteractor, both loading the cards and selecting one by id,
 * with no logic of its own.
 */
package fr.lorveto.smartcontestation.configuration.creditcardselector.infrastructure

import fr.lorveto.smartcontestation.configuration.creditcardselector.interactor.CardSelectionInteractor

class CreditCardSelectorController(
    private val interactor: CardSelectionInteractor,
) {

    fun loadCards() {
        interactor.loadAndShowCards()
    }

    fun selectCard(
        cardId: String,
    ) {
        interactor.selectCard(cardId)
    }

}
