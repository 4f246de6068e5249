package fr.lorveto.transfer.history.detail.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Cancels a scheduled transfer through the transfer-cancel data source (written from TransferDetailModule,
 * its only caller): the reference goes to the data source, a business error in the response is thrown,
 * nothing is cached.
 */
class CachedTransferDetailRepository(
    dataSource: DataSource<String, TransferDeleteResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ResponseRepository<String, TransferDeleteResponse, Unit>(dataSource, cacheManager, exceptionLogger),
    TransferDeleteRepository {

    override fun buildCacheKey(param: String): String? = null

    override fun transformResponse(response: TransferDeleteResponse) = Unit

    @Throws(BnpNetworkException::class)
    override fun deleteTransfer(ref: String) {
        load(ref)
    }
}
