/*
 * Contract that the recommended-offers screen implements to receive list items or an error
 * message.
 */
package fr.lorveto.cashback.enlisted.rubric.recommendedoffers.infrastructure

interface RecommendedOffersView {
    fun showItems(lands: List<RecommendedOfferState>)
    fun showError(errorMessage: String)
}
