/*
 * Loads the list of contestation reasons through the shared DataRepository and turns each JSON
 * response into a ChooseReasonResult. Callers use loadReasons, which runs the inherited load. A
 * NetworkException from load comes back as a Failure. The repository builds no cache key.
 */
package fr.lorveto.smartcontestation.configuration.choosereason.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.smartcontestation.common.error.ServerErrorException

class ChooseReasonRepository(
        private val reasonsMapper: ContestationReasonMapper,
        dataSource: DataSource<SmartContestationChooseReasonRequest, JsonSmartContestationChooseReasonResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter)
    : DataRepository<SmartContestationChooseReasonRequest, JsonSmartContestationChooseReasonResponse, ChooseReasonResult>(dataSource, cacheManager, exceptionLogger) {

    fun loadReasons(smartContestationChooseReasonRequest: SmartContestationChooseReasonRequest): ChooseReasonResult {
        return try {
            load(smartContestationChooseReasonRequest)
        } catch (e: NetworkException) {
            ChooseReasonResult.Failure(e)
        }
    }

    override fun transformResponse(response: JsonSmartContestationChooseReasonResponse): ChooseReasonResult {
        // The when covers both response subtypes. On success each motive is mapped through
        // reasonsMapper, keeping its order. On a server failure the code and message are wrapped
        // in a ServerErrorException, which Failure accepts as a NetworkException.
        return when (response) {
            is JsonSmartContestationChooseReasonResponse.Success -> ChooseReasonResult.Success(response.motives.map { reasonsMapper.toDomainReason(it) })
            is JsonSmartContestationChooseReasonResponse.FailureWithMessage -> ChooseReasonResult.Failure(ServerErrorException(response.code, response.message))
        }
    }

    /**
     * Returns null for every request, whatever its parameters.
     */
    override fun buildCacheKey(param: SmartContestationChooseReasonRequest): String? = null
}
