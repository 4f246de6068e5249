/*
 * Declares retrieval of the SecurityAccountInstrument list for one account id, throwing
 * BnpNetworkException on failure.
 */
package fr.lorveto.core.repository.hubsavings

import fr.lorveto.core.entity.hubsavings.SecurityAccountInstrument
import fr.lorveto.shared.network.exception.BnpNetworkException

interface HubSavingsRepository {
    @Throws(BnpNetworkException::class)
    fun getSavings(accountId: String): List<SecurityAccountInstrument>
}
