package fr.lorveto.transfer.confirmation.unit.strongauthentication.infrastructure

import fr.lorveto.transfer.confirmation.unit.strongauthentication.interactor.TransferSecurityCheckInteractor

/**
 * Forwards the security check polling request to [TransferSecurityCheckInteractor].
 *
 */
class TransferSecurityCheckForwarder(
    private val interactor: TransferSecurityCheckInteractor
) {
    /**
     * Starts polling for confirmation code.
     */
    fun startPolling() = interactor.poll()

    /**
     * Stops polling.
     */
    fun stopPolling() = interactor.cancel()
}
