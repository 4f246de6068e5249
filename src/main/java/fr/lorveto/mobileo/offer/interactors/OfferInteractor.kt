/*
 * Fetches the offer result from MobileoOfferProvider and hands it straight to OfferPresenter. Any
 * exception from the provider propagates to the caller.
 */
package fr.lorveto.mobileo.offer.interactors

import fr.lorveto.mobileo.offer.infrastructure.MobileoOfferProvider
import fr.lorveto.mobileo.offer.infrastructure.OfferPresenter

class OfferInteractor(
    private val repository: MobileoOfferProvider,
    private val presenter: OfferPresenter
) {
    fun loadOffer() {
        val result = repository.getOfferResult()
        presenter.onResponse(result)
    }
}
