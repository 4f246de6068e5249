/*
 * Submits a beneficiary modification through the inherited DataRepository pipeline. The request is
 * mapped to its JSON form and passed to load. The response is checked by validateResponse and
 * turned into a BeneficiaryModificationResult by the response mapper. A NetworkException raised
 * along the way becomes a Failure result instead of propagating. initTransfer removes two cache
 * entries from the shared CacheManager.
 */
package fr.lorveto.beneficiaries.modification.repository

import fr.lorveto.beneficiaries.modification.domain.JsonBeneficiaryModificationResponse
import fr.lorveto.beneficiaries.modification.infrastructure.execution.BeneficiaryModificationRequest
import fr.lorveto.beneficiaries.modification.infrastructure.execution.JsonBeneficiaryModificationRequest
import fr.lorveto.beneficiaries.modification.infrastructure.execution.JsonBeneficiaryModificationRequestMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryListRepository

class BeneficiaryModificationRepository(
    dataSource: DataSource<JsonBeneficiaryModificationRequest, JsonBeneficiaryModificationResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val requestBuilder: JsonBeneficiaryModificationRequestMapper,
    private val responseBuilder: BeneficiaryModificationResponseMapper
) :
    DataRepository<JsonBeneficiaryModificationRequest, JsonBeneficiaryModificationResponse, BeneficiaryModificationResult>(
        dataSource,
        cacheManager,
        exceptionLogger
    ) {

    /**
     * Only NetworkException is caught here; any other exception from the request mapper or from
     * load still reaches the caller.
     */
    fun submitModification(request: BeneficiaryModificationRequest): BeneficiaryModificationResult {
        return try {
            load(requestBuilder.toJsonRequest(request))
        } catch (exception: NetworkException) {
            BeneficiaryModificationResult.Failure(exception)
        }
    }


    /**
     * An override hook of DataRepository that delegates to BeneficiaryModificationResponseMapper,
     * which chooses the result subtype.
     */
    override fun transformResponse(response: JsonBeneficiaryModificationResponse): BeneficiaryModificationResult {
        return responseBuilder.map(response)
    }

    // Drops the cached beneficiary list and transfer initialization data
    fun initTransfer() {
        cacheManager.remove(BeneficiaryListRepository.CACHE_KEY)
        cacheManager.remove("WS_INIT_VIREMENT")
    }

    /**
     * Delegates error checking to the inherited throwIfError, passing both the response and the
     * request that produced it.
     */
    override fun validateResponse(response: JsonBeneficiaryModificationResponse, param: JsonBeneficiaryModificationRequest) {
        throwIfError(response, param)
    }

    /**
     * Returns null for every request, so no cache key is built for modifications.
     */
    override fun buildCacheKey(param: JsonBeneficiaryModificationRequest): String? = null
}
