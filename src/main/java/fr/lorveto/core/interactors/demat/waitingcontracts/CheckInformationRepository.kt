/*
 * Fetches the user information of one contract by id, and throws BnpNetworkException instead of
 * returning when the fetch fails.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.core.entity.waitingcontracts.ContractUserInformation
import fr.lorveto.shared.network.exception.BnpNetworkException

interface CheckInformationRepository {
    @Throws(BnpNetworkException::class)
    fun getContractInformation(contractId: String): ContractUserInformation
}
