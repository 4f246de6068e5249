/*
 * Returns a reference to the file of the contract with the given id, or throws
 * BnpNetworkException.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.shared.network.exception.BnpNetworkException

interface ContractFileRepository {
    @Throws(BnpNetworkException::class)
    fun getContractFile(id: String): FileReference
}
