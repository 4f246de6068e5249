/*
 * Loads the pending signatures of a contract through the shared DataRepository and maps each JSON
 * entry to a domain PendingSignature, keeping list order. Results are wrapped in
 * PendingSignaturesSuccess. A BnpNetworkException becomes the shared
 * PendingSignaturesFailure.instance. Cached results are keyed by endpoint key and contract id.
 */
package fr.lorveto.lifeinsurance.repository

import fr.lorveto.lifeinsurance.domain.OperationType
import fr.lorveto.lifeinsurance.domain.PendingSignature
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.helpers.LocalDateConverter

class PendingSignaturesRepository(dataSource: DataSource<String, JsonPendingSignaturesResponse>,
                                  cacheManager: CacheManager,
                                  exceptionLogger: ErrorReporter,
                                  private val localDateConverter: LocalDateConverter) : DataRepository<String, JsonPendingSignaturesResponse, PendingSignaturesResult>(dataSource, cacheManager, exceptionLogger) {

    /**
     * Only BnpNetworkException is converted to a failure; other exceptions from load reach the
     * caller.
     */
    fun loadPendingSignatures(contractId: String): PendingSignaturesResult {
        return try {
            super.load(contractId)
        } catch (exception: BnpNetworkException) {
            PendingSignaturesResult.PendingSignaturesFailure.instance
        }
    }

    /**
     * An empty pendingSignatures list gives a success holding an empty list, not a failure.
     */
    override fun transformResponse(response: JsonPendingSignaturesResponse): PendingSignaturesResult =
        PendingSignaturesResult.PendingSignaturesSuccess(mapSignatures(response.pendingSignatures))

    private fun mapSignatures(jsonPendingSignature: List<JsonPendingSignature>): List<PendingSignature> =
            jsonPendingSignature.map { mapSignature(it) }

    /**
     * entryDate and operation stay null when missing; other values go through the date converter
     * and OperationType.fromType.
     */
    private fun mapSignature(jsonPendingSignature: JsonPendingSignature): PendingSignature = PendingSignature(
            amount = jsonPendingSignature.amount,
            entryDate = jsonPendingSignature.entryDate?.let { localDateConverter.toLocalDate(it) },
            operation = jsonPendingSignature.operation?.let(OperationType.OperationTypeParser::fromType)
    )

    /**
     * The key has no separator: contract "42" gives the endpoint key followed directly by "42".
     */
    override fun buildCacheKey(param: String): String = ServiceEndpoint.API_ASV_PENDSIGN.key + param
}
