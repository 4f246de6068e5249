/*
 * Loads offers for the best-rewards rubric, sorted by publication date and optionally narrowed to
 * one brand, then tells the presenter what to show: a loading state first, then the offer list or
 * an error.
 */
package fr.lorveto.cashback.enlisted.rubric.bestrewards.interactor

import fr.lorveto.cashback.core.offers.domain.CashbackOffersState
import fr.lorveto.cashback.core.offers.domain.OfferSort
import fr.lorveto.cashback.core.offers.repository.CashbackOffersRepository
import fr.lorveto.cashback.enlisted.rubric.bestrewards.infrastructure.BestRewardsPresenter
import fr.lorveto.shared.exhaustive

class BestRewardsInteractor(

    private val repository: CashbackOffersRepository,

    private val presenter: BestRewardsPresenter
) {

    fun loadBestRewards(brandId: String?) {
        presenter.showLoading()
        // The page token is left at its default value
        when (val state = repository.fetchOffers(sortType = OfferSort.PUBLICATION_DATE, brandId = brandId)) {

            is CashbackOffersState.Loaded -> presenter.showOffers(state.offers)
            // An empty result is shown as an error rather than as an empty list.
            CashbackOffersState.Empty -> presenter.showError()
        }.exhaustive
    }
}
