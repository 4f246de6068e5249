/*
 * Creates the component that sends transfer emails, using the fixed TRANSFER_SEND_EMAIL endpoint.
 * If the factory's enabled flag is set, it uses a MockDataSource typed to
 * TransferSendEmailResponse. Otherwise it uses a TransferSendEmailDataSource initialised by the
 * factory. The concrete TransferSendEmailRepository is returned as TransferSendEmailSender, so
 * callers see only that type.
 */
package fr.lorveto.transfer.confirmation.unit.sepa

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.transfer.confirmation.unit.sepa.repository.send.TransferSendEmailDataSource
import fr.lorveto.transfer.confirmation.unit.sepa.repository.send.TransferSendEmailRepository
import fr.lorveto.transfer.confirmation.unit.sepa.repository.send.TransferSendEmailResponse
import fr.lorveto.transfer.confirmation.unit.sepa.repository.send.TransferSendEmailSender

class TransferSendEmailRepositoryFactory {

    fun createTransferSendEmailRepository(
            factory: DataSourceFactory,
            cacheManager: CacheManager,
            exceptionLogger: ErrorReporter
    ): TransferSendEmailSender {

        val enabled = factory.enabled
        val sendDataSource = TransferSendEmailDataSource()
        val endpoint = ServiceEndpoint.TRANSFER_SEND_EMAIL
        val dataSource = if (enabled) {
            MockDataSource.forVersion(endpoint, TransferSendEmailResponse::class.java)
        } else {
            factory.initForEndpoint(sendDataSource, endpoint)
        }
        // The chosen source is joined here with the shared cache manager and error reporter.
        return TransferSendEmailRepository(dataSource, cacheManager, exceptionLogger)
    }
}
