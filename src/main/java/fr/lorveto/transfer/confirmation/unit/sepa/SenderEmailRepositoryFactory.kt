/*
 * Builds a SenderEmailRepository whose data source depends on the DataSourceFactory's enabled
 * flag. When the flag is set it uses MockDataSource for the resolved URL with
 * JsonGetSenderEmailResponse as the response type. Otherwise it binds a new SenderEmailDataSource
 * to that URL through the factory. Either way the result is wrapped with the given cache manager
 * and error reporter.
 */
package fr.lorveto.transfer.confirmation.unit.sepa

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.transfer.confirmation.unit.TransferEmailUrlResolver
import fr.lorveto.transfer.confirmation.unit.sepa.repository.getsender.JsonGetSenderEmailResponse
import fr.lorveto.transfer.confirmation.unit.sepa.repository.getsender.SenderEmailDataSource
import fr.lorveto.transfer.confirmation.unit.sepa.repository.getsender.SenderEmailRepository
import fr.lorveto.transfer.confirmation.unit.sepa.repository.getsender.SenderEmailRepositoryImpl

class SenderEmailRepositoryFactory {

    fun createSenderEmailRepository(
            factory: DataSourceFactory,
            cacheManager: CacheManager,
            exceptionLogger: ErrorReporter,
            senderEmail: TransferEmailUrlResolver
    ): SenderEmailRepository {

        val enabled = factory.enabled
        // This instance is created on every call but is only used in the non-mock branch.
        val senderDataSource = SenderEmailDataSource()
        // The URL is resolved once and used by both branches, so the mock and the real source
        // target the same endpoint.
        val endpoint = senderEmail.resolveEmailUrl()
        val dataSource = if (enabled) {
            MockDataSource.forVersion(endpoint, JsonGetSenderEmailResponse::class.java)
        } else {
            factory.initForEndpoint(senderDataSource, endpoint)
        }
        return SenderEmailRepositoryImpl(dataSource, cacheManager, exceptionLogger)
    }
}
