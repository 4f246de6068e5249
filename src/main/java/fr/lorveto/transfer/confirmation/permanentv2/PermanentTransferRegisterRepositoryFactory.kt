/*
 * Builds a PermanentTransferRegisterRepository for the TRANSFER_REGISTER_VPE endpoint, choosing
 * its data source from the factory's enabled flag. When the flag is true, the repository gets a
 * MockDataSource built for that endpoint and the JsonPermanentTransferRegisterResponse class.
 * Otherwise, the factory initialises a new PermanentTransferRegisterDataSource for the same
 * endpoint. The cache manager, error reporter and date formatter pass unchanged to the repository,
 * so it parses dates the same way whichever source is chosen.
 */
package fr.lorveto.transfer.confirmation.permanentv2

import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.transfer.confirmation.permanent.repository.registervpe.JsonPermanentTransferRegisterResponse
import fr.lorveto.transfer.confirmation.permanent.repository.registervpe.PermanentTransferRegisterDataSource
import fr.lorveto.transfer.confirmation.permanent.repository.registervpe.PermanentTransferRegisterRepository

class PermanentTransferRegisterRepositoryFactory {

    fun createRepository(
            factory: DataSourceFactory,
            cacheManager: CacheManager,
            exceptionLogger: ErrorReporter,
            dateFormatter: DateFormatter
    ): PermanentTransferRegisterRepository {
        val useFileDataSource = factory.enabled
        val registerDataSource = PermanentTransferRegisterDataSource()
        return PermanentTransferRegisterRepository(
                dataSource = when (useFileDataSource) {
                    // Both branches name the same endpoint, so toggling the flag changes only
                    // which data source object is used, not the service being addressed.
                    true -> MockDataSource.forVersion(
                            ServiceEndpoint.TRANSFER_REGISTER_VPE,
                            JsonPermanentTransferRegisterResponse::class.java
                    )
                    else -> factory.initForEndpoint(
                            dataSource = registerDataSource,
                            service = ServiceEndpoint.TRANSFER_REGISTER_VPE
                    )
                },
                cacheManager = cacheManager,
                exceptionLogger = exceptionLogger,
                dateFormatter = dateFormatter
        )
    }
}
