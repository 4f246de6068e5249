/*
 * Sends a dispute-creation request through the shared data repository and turns the answer into a
 * CreateDisputeResult. create delegates to the inherited load, and transformResponse overrides the
 * base hook that maps the parsed JSON response. A success keeps the folder creation date and
 * reference. A server failure with a message, or a caught network exception, becomes a Failure.
 */
package fr.lorveto.smartcontestation.configuration.createdispute.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.smartcontestation.common.error.ServerErrorException

class CreateDisputeRepository(
    dataSource: DataSource<SmartContestationCreateDisputeRequest, JsonSmartContestationCreateDisputeResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : DataRepository<SmartContestationCreateDisputeRequest, JsonSmartContestationCreateDisputeResponse, CreateDisputeResult>(
    dataSource = dataSource,
    cacheManager = cacheManager,
    exceptionLogger = exceptionLogger,
) {
    /**
     * Only the network exception type is caught here, so any other exception thrown by load still
     * reaches the caller.
     */
    fun create(request: SmartContestationCreateDisputeRequest): CreateDisputeResult {
        return try {
            load(request)
        } catch (exception: BnpNetworkException) {
            CreateDisputeResult.Failure(exception)
        }
    }

    /**
     * The creation date string and the possibly null folder reference are copied unchanged, while
     * the code and message of a FailureWithMessage are wrapped in a ServerErrorException.
     */
    override fun transformResponse(response: JsonSmartContestationCreateDisputeResponse): CreateDisputeResult {
        return when (response) {
            is JsonSmartContestationCreateDisputeResponse.Success -> CreateDisputeResult.Success(
                disputeFolderCreationDate = response.disputeFolderCreationDate,
                disputeFolderReference = response.disputeFolderReference,
            )

            is JsonSmartContestationCreateDisputeResponse.FailureWithMessage -> CreateDisputeResult.Failure(
                exception = ServerErrorException(
                    response.code,
                    response.message,
                )
            )
        }.exhaustive
    }

    /**
     * Returns null for every request, whatever its content.
     */
    override fun buildCacheKey(param: SmartContestationCreateDisputeRequest): String? {
        return null
    }

}
