/*
 * Builds the scheduled transfer history repository and picks its data source from the
 * DataSourceFactory flag.
 */
package fr.lorveto.transfer.history.scheduled

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.transfer.history.scheduled.repository.TransferHistoryDataSource
import fr.lorveto.transfer.history.scheduled.repository.TransferHistoryRepository
import fr.lorveto.transfer.history.scheduled.repository.TransferHistoryRepositoryImpl
import fr.lorveto.transfer.history.scheduled.repository.TransferHistoryResponse

class ScheduledTransferHistoryRepositoryFactory {
    fun createRepository(
        factory: DataSourceFactory,
        localDateConverter: LocalDateConverter,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): TransferHistoryRepository = TransferHistoryRepositoryImpl(
        dataSource = if (factory.enabled) {
            // When factory.enabled is true, a mock source for the TRANSFER_HISTORY endpoint is
            // used, typed to TransferHistoryResponse.
            MockDataSource.forVersion(
                ServiceEndpoint.TRANSFER_HISTORY,
                TransferHistoryResponse::class.java
            )
        } else {
            // Otherwise the factory initialises a new TransferHistoryDataSource for the same
            // endpoint; in both cases the cache manager, date converter and error reporter are
            // passed to the repository unchanged.
            factory.initForEndpoint(TransferHistoryDataSource(), ServiceEndpoint.TRANSFER_HISTORY)
        },
        cacheManager = cacheManager,
        localDateConverter = localDateConverter,
        exceptionLogger = exceptionLogger
    )
}
