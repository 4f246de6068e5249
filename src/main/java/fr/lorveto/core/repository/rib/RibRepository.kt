package fr.lorveto.core.repository.rib

import fr.lorveto.core.entity.rib.FullRib
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Fetches the full RIB of one account; network failures surface as BnpNetworkException.
 */
interface RibRepository {
    /**
     * Get the Rib for a given Account
     */
    @Throws(BnpNetworkException::class)
    fun getRib(accountId: String) : FullRib

}
