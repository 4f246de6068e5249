/*
 * Loads an account's operation eligibilities through the shared repository base, keeps three
 * operation types and maps each one to a domain eligibility. A network exception of the shared
 * kind gives EligibilityUnavailable instead of propagating, so callers get a result value for that
 * failure.
 */
package fr.lorveto.lifeinsurance.repository

import fr.lorveto.lifeinsurance.domain.OperationEligibility
import fr.lorveto.lifeinsurance.domain.OperationType
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class ContractEligibilityRepository(
    dataSource: DataSource<String, JsonContractEligibilityResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) :
    DataRepository<String, JsonContractEligibilityResponse, ContractEligibilityResult>(
        dataSource = dataSource,
        cacheManager = cacheManager,
        exceptionLogger = exceptionLogger
    ) {
    fun fetchEligibility(accountNumber: String): ContractEligibilityResult {
        return try {
            load(accountNumber)
        } catch (e: BnpNetworkException) {
            ContractEligibilityResult.EligibilityUnavailable
        }
    }

    // Keeps only the payment, refund and arbitration eligibilities.
    private fun filterAndMapEligibilities(operations: List<JsonOperationEligibility>): List<OperationEligibility> =
        operations
            .filter {
                // Matching is exact and case-sensitive, so an entry typed Payment or payments is
                // dropped. The entries that remain keep their response order.
                it.operationType == "payment" || it.operationType == "refund" || it.operationType == "arbitration"
            }
            .map { OperationEligibility(it.eligibility, OperationType.fromType(it.operationType)) }

    override fun transformResponse(response: JsonContractEligibilityResponse): ContractEligibilityResult.Success =
        ContractEligibilityResult.Success(filterAndMapEligibilities(response.operations))

    /**
     * Returns no key for any account number, while the other repositories here build one.
     */
    override fun buildCacheKey(param: String): String? = null

    companion object

}
