/*
 * Fetches the distributions available for one contract and operation, and maps each JSON
 * distribution to a LifeInsuranceContractDistribution. fetchDistributions passes the parameter to
 * load, and transformResponse builds the success list in response order. A BnpNetworkException
 * yields DistributionsNone rather than a failure object.
 */
package fr.lorveto.lifeinsurance.repository

import fr.lorveto.lifeinsurance.domain.LifeInsuranceContractDistribution
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

class ContractDistributionsRepository(
        dataSource: DataSource<ContractOperationParam, JsonContractDistributionsResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
) : DataRepository<ContractOperationParam, JsonContractDistributionsResponse, DistributionsResult>(dataSource, cacheManager, exceptionLogger) {

    /**
     * The key is the endpoint key, the contract id and the operation joined with no separator, so
     * each contract and operation pair is cached under its own entry; for example, endpoint key K,
     * contract C1 and operation OP give "KC1OP".
     */
    override fun buildCacheKey(param: ContractOperationParam): String = "${ServiceEndpoint.API_ASV_DISTRI.key}${param.contractId}${param.operation}"

    override fun transformResponse(response: JsonContractDistributionsResponse): DistributionsResult {
        return DistributionsResult.Success(
                response.distributions.map { distribution ->
                    LifeInsuranceContractDistribution(
                            code = distribution.code,
                            label = distribution.label,
                            specialArrangementCode = distribution.specialArrangement?.code,
                            minimumAmount = distribution.amounts.minimumAmount,
                            maximumAmount = distribution.amounts.maximumAmount
                    )
                }
        )
    }

    fun fetchDistributions(param: ContractOperationParam): DistributionsResult {
        return try {
            load(param)
        } catch (exception: BnpNetworkException) {
            DistributionsResult.DistributionsNone
        }
    }
}
