/*
 * Loads the cashback universes and reports the outcome through the presenter. Loading is shown
 * before the repository call. An Unavailable result shows an error. A CashbackUniverses result
 * passes the session's isExpired flag together with its universe list. The result comes straight
 * back from loadUniverses, so the call runs on the caller's thread.
 */
package fr.lorveto.cashback.enlisted.rubric.universes.interactor

import fr.lorveto.cashback.core.universes.domain.CashbackUniversesResult
import fr.lorveto.cashback.core.universes.repository.CashbackUniversesRepository
import fr.lorveto.cashback.enlisted.rubric.universes.infrastructure.UniversesPresenter
import fr.lorveto.shared.session.SessionStore

class UniverseInteractor(
    private val repository: CashbackUniversesRepository,
    private val presenter: UniversesPresenter,
    private val sessionRepository: SessionStore
) {

    fun loadUniverse() {
        presenter.showLoading()
        when (val result = repository.loadUniverses()) {
            CashbackUniversesResult.Unavailable -> presenter.showError()
            is CashbackUniversesResult.CashbackUniverses -> presenter.showUniverses(
                sessionRepository.isExpired,
                result.universes
            )
        }
    }

}
