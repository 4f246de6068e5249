/*
 * Loads all universes and reports each stage to the presenter. Loading placeholders are shown
 * before the repository call, then either an error when the universes are Unavailable or the
 * universes themselves.
 */
package fr.lorveto.cashback.enlisted.rubric.universes.alluniverses.interactor

import fr.lorveto.cashback.core.universes.domain.CashbackUniversesResult
import fr.lorveto.cashback.core.universes.repository.CashbackUniversesRepository
import fr.lorveto.cashback.enlisted.rubric.universes.alluniverses.infrastructure.AllUniversesPresenter
import fr.lorveto.shared.session.SessionStore

class AllUniversesInteractor(
    private val presenter: AllUniversesPresenter,
    private val repository: CashbackUniversesRepository,
    private val sessionRepository: SessionStore
) {

    fun fetchUniverses() {
        presenter.showLoading()
        when (val result = repository.loadUniverses()) {
            CashbackUniversesResult.Unavailable -> {
                presenter.showError()
            }
            is CashbackUniversesResult.CashbackUniverses -> {
                // The session's isExpired value is passed as the isBPF flag, so it decides whether
                // the bpf_ icons are used.
                presenter.showUniverses(sessionRepository.isExpired, result.universes)
            }
        }
    }
}
