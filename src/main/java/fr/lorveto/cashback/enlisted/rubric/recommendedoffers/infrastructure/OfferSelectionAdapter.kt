/*
 * Turns an offer selection into a brand load for that universe id, which may be null.
 */
package fr.lorveto.cashback.enlisted.rubric.recommendedoffers.infrastructure

import fr.lorveto.cashback.enlisted.rubric.recommendedoffers.interactor.RecommendedOffersInteractor

class OfferSelectionAdapter(private val interactor : RecommendedOffersInteractor) {
    fun selectOffer(universeId : String?) {
        interactor.loadBrands(universeId)
    }
}
