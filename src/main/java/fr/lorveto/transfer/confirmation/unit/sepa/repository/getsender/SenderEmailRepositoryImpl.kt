/*
 * Adapts the sender email request to DataRepository, unwrapping the JSON response to its single
 * string.
 */
package fr.lorveto.transfer.confirmation.unit.sepa.repository.getsender

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository

class SenderEmailRepositoryImpl(
    dataSource: DataSource<Unit, JsonGetSenderEmailResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<Unit, JsonGetSenderEmailResponse, String>(dataSource, cacheManager, exceptionLogger), SenderEmailRepository {

    /**
     * A literal key rather than a ServiceEndpoint key; the Unit parameter makes it constant.
     */
    override fun buildCacheKey(param: Unit): String
        = "getSenderEmail"

    override fun fetchSenderEmail(): String = load(Unit)

    /**
     * Returns the field as it is, with no trimming or empty check.
     */
    override fun transformResponse(response: JsonGetSenderEmailResponse): String
        = response.senderEmail

}
