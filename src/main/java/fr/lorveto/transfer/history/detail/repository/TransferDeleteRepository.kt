/*
 * Contract for deleting a transfer by its reference, with failures declared as
 * BnpNetworkException.
 */
package fr.lorveto.transfer.history.detail.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

interface TransferDeleteRepository {
    @Throws(BnpNetworkException::class)
    fun deleteTransfer(ref: String)
}
