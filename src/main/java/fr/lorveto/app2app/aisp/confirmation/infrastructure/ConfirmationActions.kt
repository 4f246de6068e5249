package fr.lorveto.app2app.aisp.confirmation.infrastructure

import fr.lorveto.app2app.aisp.confirmation.interactor.ConfirmationInteractor
import fr.lorveto.core.interactors.LogoutInteractor

/**
 * Thin entry point for the screen: confirmation and logout are delegated unchanged.
 */
class ConfirmationActions(private val interactor: ConfirmationInteractor, private val logoutInteractor: LogoutInteractor) {

    /**
     * Confirm the consent and navigate to the redirect URL.
     */
    fun confirm() {
        // Runs synchronously on the calling thread, since the interactor performs blocking network
        // calls.
        interactor.confirm()
    }
    fun logout() = logoutInteractor.logout()
}
