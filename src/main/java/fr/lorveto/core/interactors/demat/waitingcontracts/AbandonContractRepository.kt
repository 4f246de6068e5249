/*
 * Submits one abandon request, and any network failure surfaces as a BnpNetworkException for the
 * caller.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.core.entity.waitingcontracts.CancelContractInformation
import fr.lorveto.shared.network.exception.BnpNetworkException

interface AbandonContractRepository {
    @Throws(BnpNetworkException::class)
    fun submitAbandon(information: CancelContractInformation)
}
