/*
 * Contract that fetches one Retail by retailId, throwing BnpNetworkException on failure.
 */
package fr.lorveto.core.repository.contact

import fr.lorveto.core.entity.contact.Retail
import fr.lorveto.shared.network.exception.BnpNetworkException

interface RetailRepository {
    @Throws(BnpNetworkException::class)
    fun fetchRetail(retailId: String): Retail
}
