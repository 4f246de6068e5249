/*
 * Loads the new-contract list through the cached repository base and maps each JSON contract into
 * an AuroreNewContract wrapped in ContractListResult.Success. A BnpNetworkException becomes
 * ContractListResult.Failure, while any other exception propagates to the caller. The mapper is an
 * inner class because it calls parseLifeCycleType to turn lifecycle codes into ContractStatus
 * values.
 */
package fr.lorveto.aurore.contractlist.repository.newcontractlist

import fr.lorveto.aurore.contractlist.domain.newcontractlist.AuroreNewContract
import fr.lorveto.aurore.contractlist.domain.newcontractlist.ContractStatus
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

class NewContractListRepository (
        dataSource: DataSource<Unit, List<JsonAuroreNewContractResponse>>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
) : CachedRepository<Unit, List<JsonAuroreNewContractResponse>>(dataSource, cacheManager, exceptionLogger) {

    fun loadContractList(): ContractListResult {
        return try {
            // The endpoint key and the mapper go to fetchAndTransform inherited from
            // CachedRepository, which returns the mapped Success.
            fetchAndTransform(Unit, ServiceEndpoint.AURORE_NEW_CONTRACT_LIST.key,
                    ContractListMapper()
            )
        } catch (e: BnpNetworkException) {
            ContractListResult.Failure
        }
    }

    /**
     * Both "22" and "12" give TERMINATED and "17" gives TEMPORARY; any other code, including an
     * empty string, falls back to NORMAL.
     */
    private fun parseLifeCycleType(lifeCycleType: String): ContractStatus {
        return when (lifeCycleType) {
            "22" -> ContractStatus.TERMINATED
            "17" -> ContractStatus.TEMPORARY
            "12" -> ContractStatus.TERMINATED
            else -> ContractStatus.NORMAL
        }
    }

    private inner class ContractListMapper : (List<JsonAuroreNewContractResponse>) -> ContractListResult.Success {

        override fun invoke(jsonResponse: List<JsonAuroreNewContractResponse>): ContractListResult.Success {
            return ContractListResult.Success(
                    contracts = jsonResponse.map {
                        // tcnProductIdentifier, productGeneration and referenceDocument are
                        // dropped here; only six fields reach the domain contract, in the same
                        // order as the input list.
                        AuroreNewContract(
                                rpsCode = it.rpsCode,
                                externalContractNumber = it.externalContractNumber,
                                internalContractNumber = it.internalContractNumber,
                                status = parseLifeCycleType(it.lifeCycleType),
                                standardLabel = it.standardLabel,
                                customLabel = it.customLabel
                        )
                    }
            )
        }
    }

    companion object {}
}
