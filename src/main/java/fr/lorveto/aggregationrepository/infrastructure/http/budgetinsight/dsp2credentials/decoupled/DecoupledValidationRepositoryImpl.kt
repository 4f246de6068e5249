/*
 * Runs decoupled validation through a DataRepository. validateDecoupled loads the request and maps
 * network exceptions to DecoupledIdle, and transformResponse turns each parsed reply into a
 * Success with its accounts.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled

import fr.lorveto.aggregation.entity.AggregationAccount
import fr.lorveto.aggregationrepository.infrastructure.model.JsonBudgetInsightDsp2Response
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class DecoupledValidationRepositoryImpl(
    dataSource: AbstractDataSource<DecoupledValidationRequest, JsonBudgetInsightDsp2Response>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : DataRepository<DecoupledValidationRequest, JsonBudgetInsightDsp2Response, DecoupledResult>(
    dataSource,
    cacheManager,
    exceptionLogger
), DecoupledValidationRepository {

    override fun buildCacheKey(param: DecoupledValidationRequest): String? = null

    /**
     * Any BnpNetworkException yields DecoupledIdle instead of propagating to the caller.
     */
    override fun validateDecoupled(request: DecoupledValidationRequest): DecoupledResult = try {
        load(request)
    } catch (exception: BnpNetworkException) {
        DecoupledResult.DecoupledIdle
    }

    /**
     * Every parsed reply becomes Success, with its id taken from response.id. A null account list
     * gives an empty list, and null account fields become empty strings, so a null balance maps to
     * "".
     */
    override fun transformResponse(response: JsonBudgetInsightDsp2Response) = DecoupledResult.Success(
        idConnection = response.id,
        aggregationAccounts = response.allAccounts?.map { account ->
            AggregationAccount(
                account.id ?: "",
                account.name ?: "",
                account.originalName ?: "",
                account.formattedBalance ?: ""
            )
        }?: emptyList()
    )
}
