/*
 * Forwards the comparison screen's close, details and card selection events to
 * OffersComparisonInteractor, making one interactor call per event.
 */
package fr.lorveto.cardupgrade.offerscomparison.infrastructure

import fr.lorveto.cardupgrade.offerscomparison.interactor.OffersComparisonInteractor

class OffersComparisonActionHandler(private val interactor: OffersComparisonInteractor) {
    fun onCloseClicked() {
        interactor.loadComparison()
    }

    fun onDetailsClicked() {
        interactor.reset()
    }

    fun onCardSelected(cardIndex: Int) {
        interactor.refreshComparisonAt(cardIndex)
    }
}
