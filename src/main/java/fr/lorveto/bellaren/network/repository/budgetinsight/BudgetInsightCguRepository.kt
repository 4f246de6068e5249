/*
 * Triggers the terms refresh by running the inherited load with no parameter. The response is
 * Unit, so nothing is transformed or returned, and buildCacheKey gives null.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import fr.lorveto.aggregation.repository.cgu.CguRefresher
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository

class BudgetInsightCguRepository(
    datasource: DataSource<Unit, Unit>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<Unit, Unit, Unit>(datasource, cacheManager, exceptionLogger), CguRefresher {

    /**
     * Exceptions raised by load pass straight to the caller of refreshCgu.
     */
    override fun refreshCgu() {
        load(Unit)
    }

    override fun buildCacheKey(param: Unit): String? = null
    override fun transformResponse(response: Unit) {}
}
