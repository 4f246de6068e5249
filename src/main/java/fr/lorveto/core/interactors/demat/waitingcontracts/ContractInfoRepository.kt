/*
 * Returns a contract's information as string pairs, or throws BnpNetworkException.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.shared.network.exception.BnpNetworkException

interface ContractInfoRepository {
    @Throws(BnpNetworkException::class)
    fun getInformation(id: String): List<Pair<String, String>>
}
