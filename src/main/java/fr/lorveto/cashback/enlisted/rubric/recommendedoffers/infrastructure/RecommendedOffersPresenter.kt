/*
 * Pushes list content to the recommended-offers view: placeholders while loading, mapped offers
 * when brands arrive, and a message from resources on error.
 */
package fr.lorveto.cashback.enlisted.rubric.recommendedoffers.infrastructure

import android.content.res.Resources
import fr.lorveto.cashback.R
import fr.lorveto.cashback.core.brands.domain.CashbackBrand

class RecommendedOffersPresenter(private val view: RecommendedOffersView, private val resources: Resources, private val transformer : OfferMapper) {
    fun showLoading() {
        view.showItems(
            (1..LOADING_ITEM_COUNT).map {
                RecommendedOfferState.Loading
            }
        )
    }

    fun showOffers(brands: List<CashbackBrand>, isBPF : Boolean) {
        val lands = transformer.mapOffers(brands, isBPF)
        view.showItems(lands)
    }

    fun showError() {
        view.showError(resources.getString(R.string.cashback_error_message))
    }

    companion object {
        private const val LOADING_ITEM_COUNT = 5
    }
}
