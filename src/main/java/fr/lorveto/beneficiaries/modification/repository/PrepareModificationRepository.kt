/*
 * Asks the server which fields a beneficiary modification needs and returns them as a
 * PrepareModificationResult. fetchPrepareModification wraps the beneficiary id in a request and
 * calls the inherited load. The DataRepository overrides validateResponse and transformResponse
 * check the answer with throwIfError and map it through the injected
 * PrepareModificationResponseBuilder. A NetworkException becomes a failure value, so callers
 * branch on the sealed result instead of catching.
 */
package fr.lorveto.beneficiaries.modification.repository

import fr.lorveto.beneficiaries.modification.domain.JsonBeneficiaryPrepareModificationResponse
import fr.lorveto.beneficiaries.modification.infrastructure.prepare.JsonBeneficiaryPrepareModificationRequest
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.NetworkException

/**
 * Fetches the fields to fill for modifying one beneficiary; never cached, a network error comes
 * back as PrepareModificationFailure.
 */
class PrepareModificationRepository(
    dataSource: DataSource<JsonBeneficiaryPrepareModificationRequest, JsonBeneficiaryPrepareModificationResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val responseBuilder: PrepareModificationResponseBuilder
) : DataRepository<JsonBeneficiaryPrepareModificationRequest, JsonBeneficiaryPrepareModificationResponse, PrepareModificationResult>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    /**
     * Only NetworkException is caught. Any other exception from load or from the builder still
     * propagates to the caller.
     */
    fun fetchPrepareModification(beneficiaryId: String): PrepareModificationResult = try {
        load(JsonBeneficiaryPrepareModificationRequest(beneficiaryId))
    } catch (exception: NetworkException) {
        PrepareModificationResult.PrepareModificationFailure(exception)
    }

    /**
     * Passes both the response and the request to the inherited throwIfError. If what it throws is
     * a NetworkException, fetchPrepareModification turns it into a failure.
     */
    override fun validateResponse(response: JsonBeneficiaryPrepareModificationResponse, param: JsonBeneficiaryPrepareModificationRequest) {
        throwIfError(response, param)
    }

    override fun transformResponse(response: JsonBeneficiaryPrepareModificationResponse): PrepareModificationResult =
        responseBuilder.map(response)

    override fun buildCacheKey(param: JsonBeneficiaryPrepareModificationRequest): String? = null
}
