/*
 * Feeds the view from three paths: formatted offers, five loading placeholders, or an error
 * message from resources.
 */
package fr.lorveto.cashback.enlisted.rubric.bestrewards.infrastructure

import android.content.res.Resources
import fr.lorveto.cashback.AppStrings
import fr.lorveto.cashback.core.offers.domain.CashbackOffer

class BestRewardsPresenter(
  private val resources: Resources,
  private val bestRewardsTransformer: BestRewardsMapper,
  private val view: BestRewardsView
) {
  /**
   * Brand-level URL, legal terms and description come from the first offer only; an empty list
   * gives nulls for all three.
   */
  fun showOffers(offersList: List<CashbackOffer>) {
    view.showOffers(
        CashbackBrandOffersDisplayModel(
            offersList = bestRewardsTransformer.toDisplayModels(offersList),
            applicationUrl = offersList.firstOrNull()?.applicationUrl,
            brandLegalTerms = offersList.firstOrNull()?.brandLegalTerms,
            brandDescription = offersList.firstOrNull()?.brandDescription
        )
    )
  }

  fun showLoading() {
    // Reuses the showOffers channel, so the view shows placeholders the same way as real rows.
    val items = List(LOADING_ITEM_COUNT) { BestRewardsItem.LoadingItem }
    view.showOffers(
        CashbackBrandOffersDisplayModel(offersList = items)
    )
  }

  fun showError() {
    val errorText = resources.getString(
        AppStrings.cashback_error_message
    )
    view.showError(errorText)
  }

  companion object {
    private const val LOADING_ITEM_COUNT = 5
  }
}
