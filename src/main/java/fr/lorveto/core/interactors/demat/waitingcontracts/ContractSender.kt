/*
 * Sends a CancelContractInformation for a contract and reports network failures by throwing
 * BnpNetworkException.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.core.entity.waitingcontracts.CancelContractInformation
import fr.lorveto.shared.network.exception.BnpNetworkException

interface ContractSender {
    @Throws(BnpNetworkException::class)
    fun sendContract(information: CancelContractInformation)
}
