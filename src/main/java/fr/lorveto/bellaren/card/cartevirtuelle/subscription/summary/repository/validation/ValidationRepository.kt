/*
 * Wraps the validation data source in the shared DataRepository and maps each raw reply to a
 * ValidationResult. validate builds the request from the two ids and calls the inherited load. A
 * NetworkException becomes Failure, so callers get a result instead of that exception.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.validation

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.NetworkException

class ValidationRepository(
    dataSource: DataSource<JsonVirtualCardSubscriptionValidationRequest, JsonVirtualCardSubscriptionValidationResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) :
    DataRepository<JsonVirtualCardSubscriptionValidationRequest, JsonVirtualCardSubscriptionValidationResponse, ValidationResult>(
        dataSource,
        cacheManager,
        exceptionLogger
    ) {

    /**
     * The when is exhaustive over the sealed response type, so a new response subclass needs a
     * branch here. The failure's code is dropped because Failure carries no data.
     */
    override fun transformResponse(response: JsonVirtualCardSubscriptionValidationResponse): ValidationResult {
        return when (response) {
            is JsonVirtualCardSubscriptionValidationResponse.JsonValidationSuccess -> ValidationResult.Success(
                response.idJourney,
                response.status,
                response.idGcc,
            )
            is JsonVirtualCardSubscriptionValidationResponse.JsonValidationFailure -> ValidationResult.Failure
        }
    }

    /**
     * The account id comes first here, and the named arguments below keep the two strings from
     * being swapped in the request.
     */
    fun validate(
        idAccount: String,
        idJourney: String
    ): ValidationResult {
        val result = try {
            load(
                JsonVirtualCardSubscriptionValidationRequest(
                    idJourney = idJourney,
                    accountId = idAccount
                )
            )
        } catch (exception: NetworkException) {
            // Only NetworkException is caught, and any other exception thrown by load reaches the
            // caller.
            ValidationResult.Failure
        }
        return result
    }

    override fun buildCacheKey(param: JsonVirtualCardSubscriptionValidationRequest): String? {
        return null // no cache
    }
}
