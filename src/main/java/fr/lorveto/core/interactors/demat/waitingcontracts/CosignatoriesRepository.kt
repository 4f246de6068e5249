/*
 * Fetches a contract's cosignatories and its nullable status message, and both calls throw
 * BnpNetworkException on failure.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.core.entity.waitingcontracts.CosignatoryInformation
import fr.lorveto.shared.network.exception.BnpNetworkException

interface CosignatoriesRepository {
    @Throws(BnpNetworkException::class)
    fun getStatusMessage(contractId: String): String?

    @Throws(BnpNetworkException::class)
    fun getCosignatories(contractId: String): List<CosignatoryInformation>
}
