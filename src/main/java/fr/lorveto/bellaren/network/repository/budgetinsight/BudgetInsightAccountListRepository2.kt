/*
 * Exposes the hidden-accounts list by loading the account list response with no parameter and
 * mapping it to RawAccount through BudgetInsightAccountMapper. Each read of accounts goes through
 * fetchAndTransform under one fixed cache key, and that same string is removed from the cache
 * manager by deleteBank and deleteAccount.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import fr.lorveto.aggregation.repository.HiddenAccountsRepository
import fr.lorveto.bellaren.network.model.bnp.aggregation.BudgetInsightAccountListResponse
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.account.RawAccount

/**
 * Repository that fetches the budget insight account list and transform it as a list of [RawAccount].
 */
class BudgetInsightAccountListRepository2(
    dataSource: DataSource<Unit, BudgetInsightAccountListResponse>,
    cacheManager: CacheManager,
    private val transformer: BudgetInsightAccountMapper,
    exceptionLogger: ErrorReporter
) : CachedRepository<Unit, BudgetInsightAccountListResponse>(
    dataSource, cacheManager, exceptionLogger
), HiddenAccountsRepository {

    override val accounts: List<RawAccount>
        get() = fetchAndTransform(Unit, CACHE_KEY) { transformer.mapAccountList(it) }

    override fun clear() {}

    companion object {
        /**
         * Must stay equal to the literal removed in deleteBank and deleteAccount, or those calls
         * would leave this list in the cache after a change.
         */
        private const val CACHE_KEY = "budgetInsightHiddenAccountRepository"
    }
}
