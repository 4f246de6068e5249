/*
 * Returns a reference to the signed file for an id, or throws BnpNetworkException.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.shared.network.exception.BnpNetworkException

interface SignedContractRepository {
    @Throws(BnpNetworkException::class)
    fun getSignedFile(id: String): FileReference
}
