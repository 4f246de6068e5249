/*
 * Creates a TransferEmailDestRepository for the fixed TRANSFER_EMAILS_DEST endpoint. The
 * DataSourceFactory's enabled flag picks the source: a MockDataSource typed to
 * JsonTransferEmailDestResponse when true, or a TransferEmailDestDataSource bound to the endpoint
 * by the factory when false. The chosen source is then passed with the cache manager and error
 * reporter into TransferEmailDestRepositoryImpl.
 */
package fr.lorveto.transfer.confirmation.unit.sepa

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.transfer.confirmation.unit.sepa.repository.dest.JsonTransferEmailDestResponse
import fr.lorveto.transfer.confirmation.unit.sepa.repository.dest.TransferEmailDestDataSource
import fr.lorveto.transfer.confirmation.unit.sepa.repository.dest.TransferEmailDestRepository
import fr.lorveto.transfer.confirmation.unit.sepa.repository.dest.TransferEmailDestRepositoryImpl

class TransferEmailDestRepositoryFactory {

    fun createTransferEmailDestRepository(
            factory: DataSourceFactory,
            cacheManager: CacheManager,
            exceptionLogger: ErrorReporter
    ): TransferEmailDestRepository {
        val enabled = factory.enabled
        val destDataSource = TransferEmailDestDataSource()
        val endpoint = ServiceEndpoint.TRANSFER_EMAILS_DEST
        // Both branches must yield a source with the same response type so that
        // TransferEmailDestRepositoryImpl accepts either one.
        val dataSource = if (enabled) {
            MockDataSource.forVersion(endpoint, JsonTransferEmailDestResponse::class.java)
        } else {
            factory.initForEndpoint(destDataSource, endpoint)
        }
        return TransferEmailDestRepositoryImpl(dataSource, cacheManager, exceptionLogger)
    }
}
