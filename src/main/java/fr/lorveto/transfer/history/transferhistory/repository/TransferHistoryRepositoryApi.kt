/*
 * Contract for loading transfer initialisation info; failures surface as BnpNetworkException.
 */
package fr.lorveto.transfer.history.transferhistory.repository

import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.transfer.common.domain.TransferInfo

interface TransferHistoryRepositoryApi {
    @Throws(BnpNetworkException::class)
    fun loadTransferHistory(): TransferInfo
}
