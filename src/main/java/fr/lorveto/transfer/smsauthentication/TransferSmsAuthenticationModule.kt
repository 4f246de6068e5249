/*
 * Builds the repository for the SMS authentication step of a transfer and picks its data source
 * when the repository is built. If the factory's enabled flag is set, the repository gets a
 * MockDataSource tied to the TRANSFER_SMS_AUTHENTICATION endpoint and the response class.
 * Otherwise the factory builds a source from a TransferSmsAuthenticationDataSource and that same
 * endpoint. The date converter, cache manager and error reporter are handed to the repository as
 * given.
 */
package fr.lorveto.transfer.smsauthentication

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.transfer.smsauthentication.domain.TransferSmsAuthenticationJsonResponse
import fr.lorveto.transfer.smsauthentication.infrastructure.TransferSmsAuthenticationView
import fr.lorveto.transfer.smsauthentication.repository.TransferSmsAuthenticationDataSource
import fr.lorveto.transfer.smsauthentication.repository.TransferSmsAuthenticationRepository
import fr.lorveto.transfer.smsauthentication.repository.TransferSmsAuthenticationRepositoryImpl

class TransferSmsAuthenticationModule(val transferSmsAuthenticationView: TransferSmsAuthenticationView) {

    fun createRepository(
        localDateConverter: LocalDateConverter,
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
    ): TransferSmsAuthenticationRepository {

        // The flag is read once per call, so each repository keeps the source chosen when it was
        // built.
        val isEnabled = factory.enabled
        val category = TransferSmsAuthenticationDataSource()
        // Both branches use this one endpoint, so only the source of data differs between them.
        val serviceEndpoint = ServiceEndpoint.TRANSFER_SMS_AUTHENTICATION

        return TransferSmsAuthenticationRepositoryImpl(
            localDateConverter,
            if (isEnabled) {
                MockDataSource.forVersion(
                    serviceEndpoint,
                    TransferSmsAuthenticationJsonResponse::class.java,
                )
            } else {
                factory.initForEndpoint(category, serviceEndpoint)
            },
            cacheManager,
            exceptionLogger,
        )
    }
}
