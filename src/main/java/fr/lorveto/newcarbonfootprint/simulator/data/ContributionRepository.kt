/*
 * Sends the contribution itself, built from ContributionInMemory, and reduces the response to
 * Accepted, Rejected or Failed.
 */
package fr.lorveto.newcarbonfootprint.simulator.data

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class ContributionRepository constructor(
    dataSource: DataSource<JsonContributionParam, JsonContributionResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val requestBodyBuilder: ContributionRequestMapper,
    private val inMemory: ContributionInMemory
) : DataRepository<JsonContributionParam, JsonContributionResponse, ContributionResult>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    fun loadContribution(): ContributionResult {
        return try {
            // Only BnpNetworkException maps to Failed; anything else thrown by toParam or load
            // propagates to the caller.
            val res = load(requestBodyBuilder.toParam(inMemory))
            res
        } catch (e: BnpNetworkException) {
            ContributionResult.Failed
        }
    }

    /**
     * As for init, no cache key is built for any param.
     */
    override fun buildCacheKey(param: JsonContributionParam): String? {
        return null
    }

    override fun transformResponse(response: JsonContributionResponse): ContributionResult {
        // The when is exhaustive over the sealed response type, so a new subtype won't compile
        // until it is mapped here. The success fields, status included, are not inspected.
        return when (response) {
            is JsonContributionResponse.JsonContributionSuccess -> ContributionResult.Accepted
            is JsonContributionResponse.EmptyResponse -> ContributionResult.Rejected
        }
    }
}
