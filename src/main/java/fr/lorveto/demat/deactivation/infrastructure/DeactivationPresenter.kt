/*
 * Turns every DeactivateResult into exactly one call on the view and keeps no state between calls.
 * The two online-statement results both use showErrorMessage and differ only in the
 * StringResources id they pass.
 */
package fr.lorveto.demat.deactivation.infrastructure

import fr.lorveto.demat.StringResources
import fr.lorveto.demat.deactivation.interactor.DeactivatePresenter
import fr.lorveto.demat.deactivation.interactor.DeactivateResult
import fr.lorveto.shared.exhaustive

class DeactivationPresenter(private val view: DeactivationView) : DeactivatePresenter {

    override fun present(response: DeactivateResult) {
        // Branches match by type with is, so any subclass of a result type takes that type's
        // branch.
        when (response) {
            is DeactivateResult.Unavailable -> view.showSuccess()
            is DeactivateResult.Failure -> view.showFailure()
            is DeactivateResult.AlreadyDone -> view.showNetworkError()
            is DeactivateResult.OnlineStatementByDefault -> view.showErrorMessage(StringResources.ONLINE_STATEMENT_BY_DEFAULT_ERROR)
            is DeactivateResult.OnlineStatementByContract -> view.showErrorMessage(StringResources.ONLINE_STATEMENT_BY_CONTRACT_ERROR)
        }.exhaustive
    }
}
