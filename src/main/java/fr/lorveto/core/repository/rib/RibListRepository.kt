/*
 * Contract that returns the simple RIB list, reporting network failures as BnpNetworkException.
 */
package fr.lorveto.core.repository.rib

import fr.lorveto.core.entity.rib.SimpleRib
import fr.lorveto.shared.network.exception.BnpNetworkException

interface RibListRepository {

    /**
     * Get My RIBs
     */
    @Throws(BnpNetworkException::class)
    fun getRibs() : List<SimpleRib>

}
