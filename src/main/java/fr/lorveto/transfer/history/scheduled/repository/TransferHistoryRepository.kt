package fr.lorveto.transfer.history.scheduled.repository

import fr.lorveto.shared.network.exception.ApiException
import fr.lorveto.transfer.common.domain.Transfer

/**
 * Returns the mapped transfers, or throws ApiException when the response cannot be used.
 */
interface TransferHistoryRepository {
    @Throws(ApiException::class)
    fun getTransfers(): List<Transfer>
}
