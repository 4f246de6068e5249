/*
 * Wraps the confirmation data source as a repository whose result is a ConfirmationResult. The two
 * values become a request, load runs it, and the reply becomes either Success holding the returned
 * jwsApigee or Failure.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.confirmation

import fr.lorveto.bellaren.lyfpay.apigee.subscription.interactor.confirmation.ConfirmationResult
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class ConsentConfirmationRepository(
    dataSource: DataSource<JsonLyfPayApigeeConsentConfirmationRequest, JsonLyfPayApigeeConsentConfirmationResponse>,
    cacheManager: CacheManager,
    logger: ErrorReporter
) : DataRepository<JsonLyfPayApigeeConsentConfirmationRequest, JsonLyfPayApigeeConsentConfirmationResponse, ConfirmationResult>(
    dataSource,
    cacheManager,
    logger
) {

    fun requestConfirmation(jwsApigee: String, scaValidationCode: String): ConfirmationResult {
        return try {
            // Only BnpNetworkException is turned into Failure; any other exception from load
            // reaches the caller.
            load(JsonLyfPayApigeeConsentConfirmationRequest(jwsApigee, scaValidationCode))
        } catch (e: BnpNetworkException) {
            ConfirmationResult.Failure
        }
    }

    override fun transformResponse(response: JsonLyfPayApigeeConsentConfirmationResponse): ConfirmationResult {
        // ifBlank maps an empty or whitespace-only jwsApigee to null, so a value of "  " gives
        // Failure just as a missing one does.
        return response.jwsApigee?.ifBlank { null }?.let {
            ConfirmationResult.Success(it)
        } ?: ConfirmationResult.Failure
    }

    override fun buildCacheKey(param: JsonLyfPayApigeeConsentConfirmationRequest): String? = null
}
