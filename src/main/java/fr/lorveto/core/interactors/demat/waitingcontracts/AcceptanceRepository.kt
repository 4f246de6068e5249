/*
 * Sends collected acceptance data, returning nothing and reporting network failures by throwing
 * BnpNetworkException.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.core.entity.waitingcontracts.CollectAcceptanceData
import fr.lorveto.shared.network.exception.BnpNetworkException

interface AcceptanceRepository {
    @Throws(BnpNetworkException::class)
    fun sendAcceptance(data: CollectAcceptanceData)
}
