package fr.lorveto.transfer.history.scheduled.repository

import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.transfer.common.domain.Transfer

/**
 * Returns the mapped transfers, or throws BnpNetworkException when the response cannot be used.
 */
interface TransferHistoryRepository {
    @Throws(BnpNetworkException::class)
    fun getTransfers(): List<Transfer>
}
