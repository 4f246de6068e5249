/*
 * Gives callers start and stop controls for security-check polling by passing each call straight
 * to SecurityCheckPollingInteractor's poll and cancel.
 */
package fr.lorveto.transfer.confirmation.unit.strongauthentication.infrastructure

import fr.lorveto.transfer.confirmation.unit.strongauthentication.interactor.SecurityCheckPollingInteractor

class StrongAuthenticationForwarder(
    private val interactor: SecurityCheckPollingInteractor
) {
    fun startPolling() {
        interactor.poll()
    }

    fun stopPolling() {
        interactor.cancel()
    }
}
