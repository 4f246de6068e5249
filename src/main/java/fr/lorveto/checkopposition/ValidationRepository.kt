/*
 * Repository contract that submits a check opposition and returns the resulting registration.
 */
package fr.lorveto.checkopposition

import fr.lorveto.checkopposition.domain.CheckRecord
import fr.lorveto.checkopposition.domain.OppositionRegistration
import fr.lorveto.shared.network.exception.BnpNetworkException

interface ValidationRepository{
    /**
     * Callers must handle BnpNetworkException, which covers CheckOppositionException.
     */
    @Throws(BnpNetworkException::class)
    fun validateCheckOpposition( validateCheckOppo: CheckRecord ): OppositionRegistration
}
