/*
 * Contract for the deactivation call; the interactor maps its returned type, or a thrown
 * NetworkException, to a DeactivateResult.
 */
package fr.lorveto.demat.deactivation.interactor

import fr.lorveto.demat.deactivation.domain.DematDeactivationType
import fr.lorveto.shared.network.exception.NetworkException

interface DeactivateRepository {

    @Throws(NetworkException::class)
    fun deactivate(): DematDeactivationType

    class DeactivationNetworkException(message: String?) : NetworkException(message)
}
