/*
 * Loads the brands for a universe and drives the recommended-offers presenter. Loading is shown
 * first, then either an error or the brand list together with the session's expiry flag.
 */
package fr.lorveto.cashback.enlisted.rubric.recommendedoffers.interactor

import fr.lorveto.cashback.core.brands.domain.CashbackBrandsState
import fr.lorveto.cashback.core.brands.repository.BrandsRepository
import fr.lorveto.cashback.enlisted.rubric.recommendedoffers.infrastructure.RecommendedOffersPresenter
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.session.SessionStore

class RecommendedOffersInteractor(
    private val repository: BrandsRepository,
    private val presenter: RecommendedOffersPresenter,
    private val sessionRepository: SessionStore
) {

    fun loadBrands(universeId: String?) = presenter.showLoading().run {
        // An Idle result from the repository is treated as a failure and shown as an error.
        when (val result = repository.loadBrands(universeId)) {
            CashbackBrandsState.Idle -> {
                presenter.showError()
            }
            is CashbackBrandsState.Success -> {
                presenter.showOffers(result.brands, sessionRepository.isExpired)
            }
        }.exhaustive
    }
}
