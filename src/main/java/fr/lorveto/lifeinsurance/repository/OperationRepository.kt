/*
 * Loads a contract's operations through the shared repository base and turns each JSON operation
 * into a domain operation, parsing its two dates with the injected formatter. A network exception
 * of the shared kind becomes OperationsUnavailable. The cache key joins the operations endpoint
 * key with the contract id.
 */
package fr.lorveto.lifeinsurance.repository

import fr.lorveto.lifeinsurance.domain.ContractOperation
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

class OperationRepository(
    dataSource: DataSource<String, JsonOperationResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val dateFormatter: DateFormatter
) : DataRepository<String, JsonOperationResponse, OperationsResult>(
    dataSource,
    cacheManager,
    exceptionLogger
) {
    fun fetchOperations(contractId: String): OperationsResult {
        return try {
            load(contractId)
        } catch (e: BnpNetworkException) {
            OperationsResult.OperationsUnavailable
        }
    }

    /**
     * The response order is kept, and an empty list still gives Success with no operations rather
     * than the unavailable case.
     */
    override fun transformResponse(response: JsonOperationResponse): OperationsResult =
        response.operations.map(::toOperation).let {
            OperationsResult.Success(it)
        }

    /**
     * The contract id is appended straight after the endpoint key with no separator, so each
     * contract id gets its own key.
     */
    override fun buildCacheKey(param: String): String = ServiceEndpoint.API_ASV_OPERATIONS.key + param

    private fun toOperation(operation: JsonOperation): ContractOperation =
        ContractOperation(
            id = operation.id,
            typeLabel = operation.type.label,
            typeCode = operation.type.code,
            effectiveDate = dateFormatter.parseDashSeparatedDate(operation.effectiveDate),
            entryDate = dateFormatter.parseDashSeparatedDate(operation.entryDate),
            grossAmount = operation.grossAmount,
            netAmount = operation.netAmount,
            statusLabel = operation.status.label,
            statusCode = operation.status.code,
            feesRate = operation.feesRate,
            periodicity = operation.periodicity,
            iban = operation.debitAccount?.iban
        )
}
