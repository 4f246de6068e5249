package fr.lorveto.shared.android.network.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.network.exception.BadResponseException
import fr.lorveto.shared.network.exception.BnpNetworkException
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
abstract class DataRepository<PARAM, RESPONSE, ENTITY>(
    var dataSource: DataSource<PARAM, RESPONSE>,
    val cacheManager: CacheManager,
    val exceptionLogger: ErrorReporter
) {

    /**
     * Builds key used to access cached data.
     *
     * @param param the WS parameter
     * @return an unique key to store and retrieve data.
     */
    abstract fun buildCacheKey(param: PARAM): String?

    /**
     * Validation executed on data and throws a Business exception if rules are not respected.
     *
     * @param response the response to validate
     * @param param the param used to execute webservice
     *
     * @throws BusinessRuleException if rule is not respected
     */
    open fun validateResponse(response: RESPONSE, param: PARAM) { }

    /**
     * Throws [BusinessRuleException] if response has business error.
     *
     * Before throwing, the data source is invalidated for [param]; network errors raised meanwhile are ignored.
     *
     * @param response the response returned from data source
     * @param param the param that was called in data source
     */
    fun throwIfError(response: BaseResponse<*>, param: PARAM) {
        // Invalidating first means the next load for this param asks the data source again instead
        // of reusing the erroneous response.
        if (response.hasError()) {
            try {
                // A network failure here is swallowed so that the business error below is still
                // the one thrown.
                dataSource.invalidate(param)
            } catch (e: DataSource.NetworkException) { }

            val error = response.getError()
            exceptionLogger.logInfo(error.serviceName, "code=${error.code} and message=${error.message}")

            // A code equal to Int.MIN_VALUE is passed as a flag, set only for that exact code.
            throw BusinessRuleException(
                error.code,
                error.message,
                error.serviceName,
                error.code == Int.MIN_VALUE,
                error)
        }
    }

    /**
     * Called if [transformToEntity] method is not overriden.
     * Gives ability to simply transform response into entity.
     *
     * @throws IllegalStateException if not overriden
     */
    @Throws(BnpNetworkException::class)
    open fun transformResponse(response: RESPONSE): ENTITY {
        // Reached only when neither this method nor transformToEntity is overridden; a subclass
        // must override one of them.
        throw IllegalStateException("If this method is not overriden, you should override transformToEntity(param: PARAM, response: RESPONSE)")
    }

    /**
     * Transforms a [RESPONSE] into [ENTITY].
     *
     * @param param the param used to execute webservice
     * @param response the response to transform
     * @return the transformed data
     *
     * @throws IllegalStateException if not overriden
     */
    open fun transformToEntity(param: PARAM, response: RESPONSE): ENTITY {
        return transformResponse(response)
    }

    /**
     * Loads, validates and transforms data for [param].
     *
     * When [buildCacheKey] returns a key, the result is read from or stored in the cache.
     *
     * @param param the param used to execute webservice
     * @return the transformed data
     */
    @Throws(BnpNetworkException::class)
    open fun load(param: PARAM): ENTITY {
        // A null key bypasses the cache entirely and every call runs the fetch.
        val buildCacheKey = buildCacheKey(param)

        val fetch : () -> ENTITY = {
            val response = try {
                dataSource.execute(param)
            } catch (e: DataSource.NetworkException) {
                Timber.e(e, "error while executing datasource")
                throw SimpleNetworkException(e)
            } catch (e: BnppEmptyResponseException) {
                throw SimpleNetworkException(e)
            }
            validateResponse(response, param)
            try {
                transformToEntity(param, response)
            } catch (e : RuntimeException) {
                Timber.e(e, "Error during transformToEntity call")
                val wrongDataException = BadResponseException(response.toString())
                exceptionLogger.logException(wrongDataException, wrongDataException.toString(), null)
                throw wrongDataException
            }
        }

        return if (buildCacheKey != null) {
            // The cache may hand back a stored exception instead of an entity, so the result is
            // checked before the unchecked cast.
            val value = cacheManager.getOrFetch(buildCacheKey) { fetch()!! }
            // Only BnpNetworkException values are rethrown; any other stored value is cast to
            // ENTITY.
            if (value is BnpNetworkException) throw value
            else value as ENTITY
        } else {
            fetch()
        }
    }
}
