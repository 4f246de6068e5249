/*
 * Returns the enabled flag from the status repository; any BnpNetworkException it throws
 * propagates.
 */
package fr.lorveto.core.interactors.status

import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class StatusInteractor (private val repository: StatusRepository){

    @Throws(BnpNetworkException::class)
    fun isEnabled(): Boolean {
        return repository.getIsEnabled()
    }
}
