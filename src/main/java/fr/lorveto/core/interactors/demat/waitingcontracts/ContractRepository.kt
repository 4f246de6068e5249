/*
 * Fetches the display information of one contract by id, and throws BnpNetworkException when the
 * fetch fails.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.core.entity.waitingcontracts.ContractDisplayInitInformation
import fr.lorveto.shared.network.exception.BnpNetworkException

interface ContractRepository {
    @Throws(BnpNetworkException::class)
    fun getContract(contractId: String): ContractDisplayInitInformation
}
