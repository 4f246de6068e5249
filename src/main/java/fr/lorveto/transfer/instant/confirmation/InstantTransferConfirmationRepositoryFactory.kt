/*
 * Builds the repository that saves an instant transfer. It wires the given date converter, cache
 * manager and error reporter together with a data source for the INSTANT_TRANSFER_SAVING endpoint,
 * and the factory's isEnabled flag decides which data source is used.
 */
package fr.lorveto.transfer.instant.confirmation

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.transfer.instant.confirmation.repository.InstantTransferConfirmationRepository
import fr.lorveto.transfer.instant.confirmation.repository.InstantTransferSaveDataSource
import fr.lorveto.transfer.instant.step2.infrastructure.JsonInstantTransferSaveResponse

class InstantTransferConfirmationRepositoryFactory {
    fun createRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        localDateConverter: LocalDateConverter
    ): InstantTransferConfirmationRepository =
        with(factory) {
            InstantTransferConfirmationRepository(
                localDateConverter = localDateConverter,
                dataSource = if (isEnabled) {
                    // When the factory's isEnabled is true, responses come from a mock source for
                    // this endpoint, parsed as JsonInstantTransferSaveResponse.
                    MockDataSource.forVersion(
                        ServiceEndpoint.INSTANT_TRANSFER_SAVING,
                        JsonInstantTransferSaveResponse::class.java
                    )
                } else {
                    // Otherwise the factory initialises a new InstantTransferSaveDataSource for
                    // the same endpoint.
                    initForEndpoint(dataSource = InstantTransferSaveDataSource(), service = ServiceEndpoint.INSTANT_TRANSFER_SAVING)
                },
                cacheManager = cacheManager,
                exceptionLogger = exceptionLogger
            )
        }
}
