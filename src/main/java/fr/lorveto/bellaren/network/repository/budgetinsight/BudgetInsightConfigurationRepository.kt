/*
 * Deletes an external bank configuration by passing it to load, then drops two cached account
 * lists so the next read fetches them again. The DummyResponse result is discarded, since
 * transformResponse returns Unit.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import fr.lorveto.aggregation.repository.DeleteBankConfiguration
import fr.lorveto.aggregation.repository.DeleteBankRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.android.network.response.DummyResponse

class BudgetInsightConfigurationRepository(
    datasource: DataSource<DeleteBankConfiguration, DummyResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<DeleteBankConfiguration, DummyResponse, Unit>(
    datasource,
    cacheManager,
    exceptionLogger
), DeleteBankRepository {

    /**
     * Null for every configuration, so no cache key is tied to a delete request.
     */
    override fun buildCacheKey(param: DeleteBankConfiguration): String? = null

    override fun deleteBank(configuration: DeleteBankConfiguration) {
        // The cache entries are removed only after load returns; if it throws, they stay in place.
        load(configuration)
        // Cached account lists are stale once the configuration changes
        cacheManager.remove("budgetInsightHiddenAccountRepository")
        cacheManager.remove("budgetInsightAccountList")
    }

    override fun transformResponse(response: DummyResponse) {}

}
