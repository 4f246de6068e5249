/*
 * Looks up a contract's waiting status, which may throw BnpNetworkException, and offers a
 * per-contract cache reset that declares no exception.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.core.entity.waitingcontracts.WaitingContractStatus
import fr.lorveto.shared.network.exception.BnpNetworkException

interface ContractDataRepository {
    fun clearCache(contractId: String)

    @Throws(BnpNetworkException::class)
    fun getContractData(contractId: String): WaitingContractStatus
}
