/*
 * Factory for the strong-authentication transfer pieces. createRepository wires a
 * TransferStrongAuthenticationRepositoryImpl with the date converter, cache manager, error
 * reporter and a data source. That source is either a mock loaded for the
 * TRANSFER_STRONG_AUTHENTICATION endpoint and the JSON response class, or the remote source
 * registered with the factory for that same endpoint. createGateway supplies the thread-based
 * DelayManager.
 */
package fr.lorveto.transfer.shared.strongauthentication

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.transfer.shared.strongauthentication.domain.TransferStrongAuthenticationJsonResponse
import fr.lorveto.transfer.shared.strongauthentication.infrastructure.DelayManager
import fr.lorveto.transfer.shared.strongauthentication.infrastructure.ThreadDelayManager
import fr.lorveto.transfer.shared.strongauthentication.repository.TransferStrongAuthenticationRemoteDataSource
import fr.lorveto.transfer.shared.strongauthentication.repository.TransferStrongAuthenticationRepository
import fr.lorveto.transfer.shared.strongauthentication.repository.TransferStrongAuthenticationRepositoryImpl

class TransferStrongAuthenticationModule {

    /**
     * Builds the repository on either a local file source or a remote source, chosen by
     * factory.enabled.
     */
    fun createRepository(
            localDateConverter: LocalDateConverter,
            factory: DataSourceFactory,
            cacheManager: CacheManager,
            exceptionLogger: ErrorReporter
    ): TransferStrongAuthenticationRepository {
        // The remote source is constructed on every call, even when factory.enabled selects the
        // mock and it is then not used.
        val remoteDataSource = TransferStrongAuthenticationRemoteDataSource()

        return TransferStrongAuthenticationRepositoryImpl(
                localDateConverter,
                if(factory.enabled) {
                    MockDataSource.forVersion(
                            ServiceEndpoint.TRANSFER_STRONG_AUTHENTICATION,
                            TransferStrongAuthenticationJsonResponse::class.java
                    )
                } else {
                    factory.initForEndpoint(
                            remoteDataSource,
                            ServiceEndpoint.TRANSFER_STRONG_AUTHENTICATION
                    )
                },
                cacheManager,
                exceptionLogger
        )
    }

    /**
     * Each call returns a new ThreadDelayManager, so callers do not share a delay manager.
     */
    fun createGateway(): DelayManager {
        return ThreadDelayManager()
    }
}
