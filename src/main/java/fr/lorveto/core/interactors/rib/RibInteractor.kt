/*
 * Fetches the full RIB of an account by passing the account id straight to the repository; any
 * BnpNetworkException propagates.
 */
package fr.lorveto.core.interactors.rib

import fr.lorveto.core.entity.rib.FullRib
import fr.lorveto.core.repository.rib.RibRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

open class RibInteractor(private val ribDetailRepository: RibRepository) {

    @Throws(BnpNetworkException::class)
    open fun fetchRib(accountId: String): FullRib {
        return ribDetailRepository.getRib(accountId)
    }
}
