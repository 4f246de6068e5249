/*
 * Wraps the data source in the shared cached repository and reduces each reply to a NewCodeState.
 * Only BnpNetworkException is turned into Failure here; any other exception reaches the caller.
 */
package fr.lorveto.fiabilisationemail.newcode.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class NewCodeRepository(
    dataSource: DataSource<JsonEmailNewCodeRequest, JsonEmailNewCodeResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<JsonEmailNewCodeRequest, JsonEmailNewCodeResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
) {
    companion object {
        private const val ATTEMPT_LIMIT = "atteint"
    }
    
    fun requestNewCodeState(addressId: String): NewCodeState {
        return try {
            fetchAndTransform(JsonEmailNewCodeRequest(addressId), null) { mapResponse(it) }
        } catch (exception: BnpNetworkException) {
            NewCodeState.Failure
        }
    }

    /**
     * A null code means CodeSent. A non-null code gives AttemptLimitReached when the message
     * contains ATTEMPT_LIMIT (case-sensitive) and Failure otherwise, so a set code with a generic
     * message yields Failure.
     */
    private fun mapResponse(response: JsonEmailNewCodeResponse): NewCodeState {
        return response.code?.let {
            if (response.message.contains(ATTEMPT_LIMIT)) NewCodeState.AttemptLimitReached
            else NewCodeState.Failure
        } ?: NewCodeState.CodeSent
    }
}
