/*
 * Turns the in-memory contribution state into an init request, sends it through the DataRepository
 * flow and maps the answer to InitResult.
 */
package fr.lorveto.newcarbonfootprint.simulator.data

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class ContributionInitRepository constructor(
    dataSource: DataSource<JsonContributionInitParam, JsonContributionInitResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val requestBodyBuilder: ContributionRequestMapper,
    private val inMemory: ContributionInMemory
) : DataRepository<JsonContributionInitParam, JsonContributionInitResponse, InitResult>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    fun loadInit(): InitResult {
        return try {
            // The param is built from whatever ContributionInMemory holds at call time, so it must
            // be filled first. A BnpNetworkException becomes InitResult.Failed, and other
            // exceptions propagate.
            val res = load(requestBodyBuilder.toInitParam(inMemory))
            res
        } catch (e: BnpNetworkException) {
            InitResult.Failed
        }
    }

    /**
     * Returns null for every param, so no cache key is built for init requests.
     */
    override fun buildCacheKey(param: JsonContributionInitParam): String? {
        return null
    }

    override fun transformResponse(response: JsonContributionInitResponse): InitResult {
        return InitResult.Success(
            scaId = response.scaId,
            transactionID = response.transactionId
        )
    }
}
