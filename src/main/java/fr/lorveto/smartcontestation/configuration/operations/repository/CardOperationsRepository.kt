/*
 * Serves pages of a card's operations through the inherited DataRepository load, given the data
 * source, cache manager and error reporter. Each raw response is turned into a
 * CardOperationsResult. Cache keys join the operations endpoint key, card id, offset and limit,
 * and invalidate removes them by that shared prefix.
 */
package fr.lorveto.smartcontestation.configuration.operations.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.smartcontestation.common.error.ServerErrorException

class CardOperationsRepository(
    val mapper: CardOperationMapper,
    dataSource: DataSource<SmartContestationCardsRequestParams, JsonSmartContestationOperationsResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<SmartContestationCardsRequestParams, JsonSmartContestationOperationsResponse, CardOperationsResult>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    companion object {
        val operationsPath = ServiceEndpoint.API_SMC_OPERATIONS.key
    }

    /**
     * Pages are zero-based with a fixed size of 25, so page 2 gives offset 50 and limit 25. Only a
     * BnpNetworkException becomes a Failure; other exceptions propagate.
     */
    fun loadPage(cardId: String, page: Int): CardOperationsResult {
        val pageSize = 25
        val offset = page * pageSize
        return try {
            load(SmartContestationCardsRequestParams(cardId, pageSize, offset))
        } catch (exception: BnpNetworkException) {
            CardOperationsResult.Failure(exception)
        }
    }

    /**
     * A server error body becomes a Failure that holds a ServerErrorException with its code and
     * message.
     */
    override fun transformResponse(response: JsonSmartContestationOperationsResponse): CardOperationsResult = when (response) {
        is JsonSmartContestationOperationsResponse.Success -> CardOperationsResult.Success(response.operations.map {
            mapper.map(it)
        })
        is JsonSmartContestationOperationsResponse.FailureWithMessage -> CardOperationsResult.Failure(
            ServerErrorException(
                response.code,
                response.message
            )
        )
    }

    /**
     * Card abc with offset 50 and limit 25 gives operationsPath_abc_50_25.
     */
    override fun buildCacheKey(param: SmartContestationCardsRequestParams) = (operationsPath + "_" + param.cardId + "_"
            + param.offset + "_" + param.limit)

    /**
     * Clears cached pages for every card, not just one.
     */
    fun invalidate() {
        cacheManager.removeByPrefix(operationsPath)
    }

}
