/*
 * Reports whether a contract is accepted, or throws BnpNetworkException on failure.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.shared.network.exception.BnpNetworkException

interface ContractCheckRepository {
    @Throws(BnpNetworkException::class)
    fun isAccepted(contractId: String): Boolean
}
