package fr.lorveto.mba.webview.bfmbeforewebview.bfminitialisation.repository

import fr.lorveto.mba.webview.bfmbeforewebview.bfminitialisation.domain.BfmInitialisationResult
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository

/**
 * Repository handling the Bfm initialization request.
 * @param dataSource Bfm initialization request data source.
 * @param cacheManager Cache manager.
 * @param exceptionLogger Exception logger.
 */
class BfmInitialisationRepository(
        dataSource: DataSource<JsonBfmInitialisationRequest, BfmInitialisationResult>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
): DataRepository<JsonBfmInitialisationRequest, BfmInitialisationResult, BfmInitialisationResult>(
    dataSource,
    cacheManager,
    exceptionLogger
) {
    /**
     * Every request sends the same banner status and increment number; only the enterprise list
     * varies per call.
     */
    companion object {
        // Constants for the Bfm initialization.
        private const val BANNER_STATUS = 1
        /**
         * Changing either value alters the request body for all callers of requestInitialisation.
         */
        private const val INCREMENT_NUMBER = 1
    }

    /**
     * A null key keeps initialisation responses out of the cache, so every call reaches the data
     * source.
     */
    override fun buildCacheKey(param: JsonBfmInitialisationRequest): String? = null

    /**
     * Results are already domain values, so they pass through unchanged.
     */
    override fun transformResponse(response: BfmInitialisationResult): BfmInitialisationResult =
        response

    /**
     * Executes a Bfm initialization request.
     * @param enterprises Enterprises to send to the server.
     * @return Bfm initialization request result.
     */
    fun requestInitialisation(enterprises: Array<BfmInitialisationEnterprise>): BfmInitialisationResult =
        load(JsonBfmInitialisationRequest(BANNER_STATUS, INCREMENT_NUMBER, enterprises))
}
