/*
 * Forwards a card selection to EligibilityInteractor, which decides which screen follows.
 */
package fr.lorveto.cardupgrade.eligibility.infrastructure

import fr.lorveto.cardupgrade.eligibility.interactor.EligibilityInteractor

class CardSelectionHandler(
    private val interactor: EligibilityInteractor
) {
    fun selectCard(selectedCardId: String) {
        interactor.selectCard(selectedCardId)
    }
}
