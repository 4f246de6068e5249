/*
 * Entry point for the confirmation screen's actions: confirm runs the confirmation interactor, and
 * logout hands off to the shared logout interactor.
 */
package fr.lorveto.pisp.confirmation.infrastructure

import fr.lorveto.core.interactors.LogoutInteractor
import fr.lorveto.pisp.confirmation.interactor.ConfirmationInteractor

class ConfirmationController(
    private val interactor: ConfirmationInteractor,
    private val logoutInteractor: LogoutInteractor,
) {

    fun confirm() {
        interactor.execute()
    }

    fun logout() {
        logoutInteractor.logout()
    }
}
