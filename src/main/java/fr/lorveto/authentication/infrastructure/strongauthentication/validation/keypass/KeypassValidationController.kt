/*
 * Turns keypass user actions into interactor calls: submitting presents the current status, and
 * cancelling presents the polled status.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.validation.keypass

import fr.lorveto.authentication.interactor.authentforte.keypass.KeypassValidationInteractor

class KeypassValidationController(val interactor: KeypassValidationInteractor) {

    fun submitKeypass() {
        interactor.presentCurrentStatus()
    }

    fun cancelKeypass() {
        interactor.presentPolledStatus()
    }
}
