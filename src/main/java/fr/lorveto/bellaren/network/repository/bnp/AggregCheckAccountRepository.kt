/*
 * Sends an agency number and account number pair through the shared response-repository pipeline
 * and ignores the reply, so saving credentials is one network call with no result value.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.aggregation.repository.CredentialRepository
import fr.lorveto.bellaren.network.model.bnp.aggregation.BnpAggregCheckAccountParam
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.android.network.response.DummyResponse

class AggregCheckAccountRepository(
    dataSource: DataSource<BnpAggregCheckAccountParam, DummyResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ResponseRepository<BnpAggregCheckAccountParam, DummyResponse, Unit>(dataSource, cacheManager, exceptionLogger), CredentialRepository {

    override fun transformResponse(response: DummyResponse) {
        // Nothing to do
    }

    /**
     * Both strings go into the request parameter unchanged, and the Unit result of load is
     * discarded.
     */
    override fun saveCredentials(agencyNumber: String, accountNumber: String) {
        load(BnpAggregCheckAccountParam(agencyNumber, accountNumber))
    }

    /**
     * The Nothing? return type allows only null, so no cache key exists for any credential pair.
     */
    override fun getCacheKey(param: BnpAggregCheckAccountParam): Nothing? = null
}
