/*
 * Runs the inherited load with no parameter when user data is cleaned. Nothing is cached under a
 * key or transformed, since buildCacheKey gives null and the response is Unit.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import fr.lorveto.aggregation.repository.CleanUserDataRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository

class BudgetInsightRefreshRepository(
    datasource: DataSource<Unit, Unit>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<Unit, Unit, Unit>(datasource, cacheManager, exceptionLogger), CleanUserDataRepository {
    override fun buildCacheKey(param: Unit): String? = null

    override fun cleanUserData() {
        // Failures from load are not caught and reach the caller of cleanUserData.
        load(Unit)
    }

    override fun transformResponse(response: Unit) {}
}
