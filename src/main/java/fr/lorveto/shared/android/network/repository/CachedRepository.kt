package fr.lorveto.shared.android.network.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.network.exception.BadResponseException
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.network.exception.SimpleNetworkException
import timber.log.Timber

/**
 * Abstract class that facilitate loading and transforming data from a network
 *
 * @param <PARAM> the type of the execution parameter
 * @param <RESPONSE> the aimed network response type
 *
 * @property dataSource [DataSource]
 * @property cacheManager [CacheManager]
 * @property exceptionLogger [ErrorReporter]
 */
abstract class CachedRepository<PARAM, RESPONSE>(
    open var dataSource: DataSource<PARAM, RESPONSE>,
    open val cacheManager: CacheManager,
    open val exceptionLogger: ErrorReporter
) {

    /**
     * MAX_RETRIES = 5 gives five timed-out waits that are ignored, then a sixth await whose
     * timeout propagates.
     */
    companion object {
        /** Maximum number of retries when awaiting a value another fetch is producing (see [fetchCachedOrRetry]) */
        private const val MAX_RETRIES = 5
    }

    /**
     * Fetches data from cache if exist, or handles fetch and cache.
     *
     * @param cacheKey the cache key, or null to fetch without cache.
     * @param param the param used to call the fetch function if cache is absent.
     * @return the response.
     */
    fun fetchAndValidate(cacheKey: String?, param: PARAM): RESPONSE {
        // The branch order matters: a stored value wins over a pending lock, and only when neither
        // exists does this call fetch and take the lock.
        return when {
            cacheKey == null -> { fetchFromDataSource(param) }
            cacheManager.hasValue(cacheKey) -> { cacheManager.get(cacheKey) }
            // Another caller holds the waiting key, so this one waits for that fetch instead of
            // starting a duplicate request.
            cacheManager.hasValue(buildWaitingKey(cacheKey)) -> { fetchCachedOrRetry(cacheKey) }
            else -> { fetchAndCache(cacheKey, param) }
        }
    }

    /**
     * Fetches data from data source.
     *
     * @param param the param used to fetch data.
     * @return the response fetched.
     */
    fun fetchFromDataSource(param: PARAM): RESPONSE {
        return try {
            dataSource.execute(param)
        } catch (e: DataSource.NetworkException) {
            // The cause is logged at debug level only, then rethrown wrapped so callers see a
            // single network exception type.
            Timber.d(e)
            throw SimpleNetworkException(e)
        } catch (e: BnppEmptyResponseException) {
            throw SimpleNetworkException(e)
        }
    }

    /**
     * Tries to access cached data.
     *
     * If exception [CacheManager.AwaitGetTimeoutException] occurs, the access is retried.
     *
     * @param cacheKey the cache key to access the data.
     * @return the value mapped on [cacheKey].
     */
    fun fetchCachedOrRetry(cacheKey: String): RESPONSE {
        var value: RESPONSE

        for (retry in 1..MAX_RETRIES) {
            try {
                value = cacheManager.awaitGet(cacheKey)
                return value
            } catch (e: CacheManager.AwaitGetTimeoutException) { }
        }

        // This final attempt sits outside the try, so a timeout here reaches the caller.
        value = cacheManager.awaitGet(cacheKey)
        return value
    }

    /**
     * Performs data fetching & caching.
     *
     * Puts [Unit] on the waiting key of [cacheKey] as a lock, then fetches data and caches the result.
     * If fetch fails, the lock is removed, waiters are resumed with the exception and it is thrown again.
     *
     * @param cacheKey the cache key the response is stored on.
     * @param param the param used to fetch data.
     * @return the fetching response parameterized.
     */
    fun fetchAndCache(cacheKey: String, param: PARAM): RESPONSE {
        // The lock lives on a separate key so that hasValue(cacheKey) stays false until the real
        // response is stored.
        val waitingCacheKey = buildWaitingKey(cacheKey)

        return try {
            cacheManager.put(waitingCacheKey, Unit)
            val response = fetchFromDataSource(param)
            // The lock is released before the response is cached and waiters are resumed.
            cacheManager.remove(waitingCacheKey)
            cacheResponse(response, cacheKey)
            response
        } catch (e : SimpleNetworkException) {
            cacheManager.remove(waitingCacheKey)
            // Waiters are woken with the failure so they do not keep waiting on a value that will
            // not come.
            cacheManager.notifyContinuationsWithException(cacheKey, e)
            throw e
        }
    }

    /**
     * Fetches the response, checks it for business errors and transforms it with [transformToEntityLambda].
     *
     * @param param the param used to execute webservice
     * @param cacheKey the cache key, or null to fetch without cache
     * @param transformToEntityLambda the transformation applied to the response
     * @return the transformed data
     *
     * @throws BusinessRuleException if response has business error
     * @throws BadResponseException if transformation fail
     */
    open fun <ENTITY> fetchAndTransform(
        param: PARAM,
        cacheKey: String?,
        transformToEntityLambda: (response: RESPONSE) -> ENTITY
    ): ENTITY {
        val response = fetchAndValidate(cacheKey, param)

        // A business error removes the cached entry, so the next call fetches again instead of
        // serving the error response.
        throwIfError(response, param, cacheKey)
        return try {
            transformToEntityLambda(response)
        } catch (e: RuntimeException) {
            throw wrapTransformError(e, response)
        }
    }

    /**
     * Handles cache storing.
     *
     * Stores response on [cacheKey] if not null and resumes the waiters.
     *
     * @param response the response to store.
     * @param cacheKey the cache key to store response on.
     */
    fun cacheResponse(response: RESPONSE?, cacheKey: String) {
        // A null response is not stored, yet waiters are still resumed with it so they are not
        // left blocked.
        if (response != null) {
            cacheManager.put(cacheKey, response)
        }
        cacheManager.notifyContinuations(cacheKey, response)
    }

    /**
     * Handles transform error wrapping.
     *
     * Logs the error and returns a new [BadResponseException] built from the response.
     */
    fun wrapTransformError(e: RuntimeException, response: RESPONSE): BadResponseException {
        Timber.d(e)
        val wrongDataException = BadResponseException(response.toString())
        exceptionLogger.logException(wrongDataException, wrongDataException.toString(), null)

        return wrongDataException
    }

    /**
     * Throws [BusinessRuleException] if response has business error.
     *
     * @param response the response return from data source
     * @param param the param that was called in data source
     * @param cacheKey caching key for cache removal
     */
    open fun throwIfError(response: RESPONSE, param: PARAM, cacheKey: String?) {
        // Responses that are not BaseResponse are never checked for business errors.
        if (response is BaseResponse<*>) {
            if (response.hasError()) {
                // Only the value is removed here; the waiting key was already removed by
                // fetchAndCache.
                cacheKey?.let { cacheManager.remove(it) }

                val error = response.getError()
                exceptionLogger.logInfo(error.serviceName, "code=${error.code} and message=${error.message}")

                throw BusinessRuleException(
                    error.code,
                    error.message,
                    error.serviceName,
                    error.code == Int.MIN_VALUE,
                    error)
            }
        }
    }

    /**
     * Builds a key used to prevent from double fetching in concurrent mode.
     */
    fun buildWaitingKey(cacheKey: String): String {
        // For example, key "accounts" gives the lock key "Waiting_accounts".
        return "Waiting_$cacheKey"
    }
}
