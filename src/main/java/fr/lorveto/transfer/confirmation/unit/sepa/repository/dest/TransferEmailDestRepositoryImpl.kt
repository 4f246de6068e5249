/*
 * Adapts the destination emails request to DataRepository with a fixed key, a mapping from the
 * JSON response to EmailGroup, and getEmailDests deferring to the inherited load.
 */
package fr.lorveto.transfer.confirmation.unit.sepa.repository.dest

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.transfer.confirmation.domain.EmailGroup

class TransferEmailDestRepositoryImpl(
   dataSource: DataSource<Unit, JsonTransferEmailDestResponse>,
   cacheManager: CacheManager,
   exceptionLogger: ErrorReporter
) : DataRepository<Unit, JsonTransferEmailDestResponse, EmailGroup>(dataSource, cacheManager, exceptionLogger), TransferEmailDestRepository {

    /**
     * The parameter is Unit, so every call yields the same endpoint key.
     */
    override fun buildCacheKey(param: Unit): String
        = ServiceEndpoint.TRANSFER_EMAILS_DEST.key

    /**
     * Argument order is kept: emailsepa goes first, emailinter second.
     */
    override fun transformResponse(response: JsonTransferEmailDestResponse): EmailGroup =
        EmailGroup(response.emailsepa, response.emailinter)

    override fun getEmailDests(): EmailGroup
        = load(Unit)

}
