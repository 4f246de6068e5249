/*
 * Passes each card-selection UI action straight to the interactor, one call per method, with no
 * state or checks of its own.
 */
package fr.lorveto.cardupgrade.cardselection.infrastructure

import fr.lorveto.cardupgrade.cardselection.interactor.CardSelectionInteractor

class CardSelectionController(
    private val interactor: CardSelectionInteractor
) {

    /**
     * Loading and reloading go to different interactor methods: showOwnedCards and
     * refreshCardGroups.
     */
    fun loadCards() {
        interactor.showOwnedCards()
    }

    fun reloadCards() {
        interactor.refreshCardGroups()
    }

    fun refreshCardSelection() {
        interactor.selectGroupCards()
    }

    fun selectCard(cardId: String) {
        interactor.selectCardById(cardId)
    }

    fun selectProduct(productLabel: String) {
        interactor.selectCardByProductLabel(productLabel)
    }
}
