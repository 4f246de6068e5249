/*
 * Chooses and displays a negotiation place from the account statement held in OrderMaskData. The
 * selection is recorded on that statement, and the presenter then receives the full place list to
 * render. refreshSelectedPlace copies the selected place's quotation into the repository's order
 * price.
 */
package fr.lorveto.bourse.transactionnel.order.mask.interactor

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.NegotiationPlacePresenter
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskData

class NegotiationPlaceInteractor(
        private val presenter: NegotiationPlacePresenter,
        private val inMemoryOrderMaskRepository: OrderMaskData
) {

    fun selectDefaultNegotiationPlace() {
        // If no place is marked as default, the first listed place is used. If there are no places
        // at all, the presenter shows the empty state instead.
        val defaultNegotiationPlace = inMemoryOrderMaskRepository.accountStatement.findDefaultNegotiationPlace()
                ?: inMemoryOrderMaskRepository.accountStatement.negotiationPlaces.firstOrNull()
        defaultNegotiationPlace?.let {
            onNegotiationPlaceSelected(it.stockExchangeName)
        } ?: presenter.showEmptyState()
    }

    fun onNegotiationPlaceSelected(negotiationPlace: String) {
        inMemoryOrderMaskRepository.accountStatement.selectNegotiationPlace(negotiationPlace)
        presenter.showNegotiationPlaces(inMemoryOrderMaskRepository.accountStatement.negotiationPlaces)
    }

    fun clearNegotiationPlaces() {
        presenter.showEmptyState()
    }

    fun refreshSelectedPlace() {
        val selectedPlace = inMemoryOrderMaskRepository.accountStatement.findSelectedNegotiationPlace()
        // If no place is selected, priceOfOrder keeps its previous value.
        selectedPlace?.let {
            inMemoryOrderMaskRepository.priceOfOrder = it.quotation
        }
    }

}
