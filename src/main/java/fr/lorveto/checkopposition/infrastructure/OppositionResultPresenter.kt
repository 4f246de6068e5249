/*
 * Routes each InitCheckOppoResult case to one screen of InitCheckOppoView: summary on success,
 * invalid-check message when not found, not-opposable message on rejection and general error on
 * failure.
 */
package fr.lorveto.checkopposition.infrastructure

import fr.lorveto.checkopposition.interactor.InitCheckOppoResult
import fr.lorveto.shared.exhaustive

class OppositionResultPresenter(val view: InitCheckOppoView) {

    fun handleResult(response: InitCheckOppoResult) {
        // Reading .exhaustive makes this when an expression, so Kotlin requires a branch for every
        // case of the result type.
        when(response) {
            is InitCheckOppoResult.InitCheckOppoSuccess -> view.displaySummary()
            is InitCheckOppoResult.InitCheckOppoNotFound -> view.displayCheckInvalidMessage()
            is InitCheckOppoResult.InitCheckOppoRejected -> view.displayNotOpposable()
            is InitCheckOppoResult.InitCheckOppoFailure -> view.displayGeneralError()
        }.exhaustive
    }
}
