/*
 * Declares submitting a contracts string, which may throw NetworkException.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.shared.network.exception.NetworkException

interface ContractSubmitter {
    @Throws(NetworkException::class)
    fun submit(contracts: String)
}
