/*
 * Reports whether a contract is signed, or throws BnpNetworkException.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.shared.network.exception.BnpNetworkException

interface ContractStatusRepository {
    @Throws(BnpNetworkException::class)
    fun isSigned(contractId: String): Boolean
}
