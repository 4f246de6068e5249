/*
 * Builds the transfer history repository and picks one of two implementations based on the data
 * source factory's enabled flag. When the flag is set, only the session store is used and every
 * other argument is ignored. Otherwise a data source is initialised for the transfer-init endpoint
 * and passed, with the converters, cache, reporters and mapper, to the full repository. Callers
 * only ever see the TransferHistoryRepositoryApi interface.
 */
package fr.lorveto.transfer.history.transferhistory

import fr.lorveto.bellaren.network.helpers.StringToBigDecimalConverter
import fr.lorveto.shared.android.AnalyticsTracker
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.transfer.history.transferhistory.repository.GuestTransferHistoryRepository
import fr.lorveto.transfer.history.transferhistory.repository.TransferHistoryRepositoryApi
import fr.lorveto.transfer.history.transferhistory.repository.TransferHistoryRepositoryImpl
import fr.lorveto.transfer.history.transferhistory.repository.TransferInitDataSource
import fr.lorveto.transfer.shared.common.BeneficiaryMapper
import fr.lorveto.transfer.shared.common.FlagChecker

class TransferHistoryRepositoryFactory {

    fun createRepository(factory: DataSourceFactory,
                         sessionRepository: SessionStore,
                         stringToBooleanConverter: FlagChecker,
                         localDateConverter: LocalDateConverter,
                         stringToBigDecimalConverter: StringToBigDecimalConverter,
                         cacheManager: CacheManager,
                         exceptionLogger: ErrorReporter,
                         firebaseHelper: AnalyticsTracker,
                         beneficiaryTransformer: BeneficiaryMapper): TransferHistoryRepositoryApi {

        // When the flag is set no data source is created, so no endpoint initialisation happens on
        // this path.
        return if (factory.enabled) {
            GuestTransferHistoryRepository(sessionRepository)
        } else {
            val dataSource = factory.initForEndpoint(
                    TransferInitDataSource(), ServiceEndpoint.TRANSFER_INIT)

            // Arguments are passed by position, so their order must match the implementation's
            // constructor.
            TransferHistoryRepositoryImpl(dataSource, cacheManager, stringToBooleanConverter, localDateConverter,
                    stringToBigDecimalConverter, exceptionLogger, firebaseHelper, beneficiaryTransformer)
        }
    }
}
