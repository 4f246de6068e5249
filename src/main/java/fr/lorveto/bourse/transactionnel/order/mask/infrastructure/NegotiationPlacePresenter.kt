/*
 * Relays negotiation places to the view. The empty state hides them; otherwise the places are
 * mapped to view models that carry a selection colour and a text style.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure

import fr.lorveto.bourse.transactionnel.order.mask.domain.NegotiationPlace
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.view.NegotiationPlaceView

class NegotiationPlacePresenter(private val view: NegotiationPlaceView) {

    fun showEmptyState() {
        view.hideNegotiationPlaces()
    }

    fun showNegotiationPlaces(negotiationPlaces: List<NegotiationPlace>) {
        view.showNegotiationPlaces(negotiationPlaces.toNegotiationPlaceViewModels())
    }
}
