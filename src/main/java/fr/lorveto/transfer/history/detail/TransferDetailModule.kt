/*
 * Picks the transfer delete repository. When the factory is enabled, it returns an offline
 * repository that gets no factory, cache manager or error reporter. Otherwise it binds a delete
 * data source to the transfer-cancel endpoint and wraps it in a cached repository.
 */
package fr.lorveto.transfer.history.detail

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.transfer.history.detail.repository.CachedTransferDetailRepository
import fr.lorveto.transfer.history.detail.repository.OfflineTransferDetailRepository
import fr.lorveto.transfer.history.detail.repository.TransferDeleteDataSource
import fr.lorveto.transfer.history.detail.repository.TransferDeleteRepository

class TransferDetailModule {

    fun createRepository(factory: DataSourceFactory, cacheManager: CacheManager, exceptionLogger: ErrorReporter): TransferDeleteRepository {
        // A true flag selects the offline branch, so the endpoint is bound only when the flag is
        // false.
        return if (factory.enabled) {
            OfflineTransferDetailRepository()
        } else {
            val networkDataSource = factory.initForEndpoint(TransferDeleteDataSource(), ServiceEndpoint.TRANSFER_CANCEL)
            CachedTransferDetailRepository(networkDataSource, cacheManager, exceptionLogger)
        }
    }
}
