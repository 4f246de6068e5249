/*
 * Serves the list of aggregated accounts. load, from the DataRepository base, fetches the
 * response, and transformResponse keeps only euro accounts and hands them to the mapper. The fixed
 * key "budgetInsightAccountList" ties buildCacheKey and clear together. The hidden-account
 * repository also removes that key after adding an account.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import com.fasterxml.jackson.databind.JsonNode
import fr.lorveto.aggregation.repository.TermsRepository
import fr.lorveto.bellaren.network.model.bnp.aggregation.BudgetInsightAccountListResponse
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.repository.AccountRepository
import java.util.Locale

class BudgetInsightAccountListRepository(
        dataSource: AbstractDataSource<Unit, BudgetInsightAccountListResponse>,
        cacheManager: CacheManager,
        private val transformer: BudgetInsightAccountMapper,
        exceptionLogger: ErrorReporter
) : DataRepository<Unit, BudgetInsightAccountListResponse, List<RawAccount>>(
        dataSource, cacheManager, exceptionLogger
), TermsRepository, AccountRepository {

    override fun acceptTerms() {
        // Do nothing
    }

    override fun transformResponse(response: BudgetInsightAccountListResponse): List<RawAccount> =
            response.accounts
                    .filter {
                        // Tests the currency node, so accounts with a missing or non-euro currency
                        // are dropped before mapping.
                        it.currency.isEurAccount()
                    }
                    .let(transformer::mapAccounts)

    override fun clear() {
        // Must stay equal to the string in buildCacheKey, or clear would remove a different entry
        // than the one load caches under.
        cacheManager.remove("budgetInsightAccountList")
    }

    override fun buildCacheKey(param: Unit): String = "budgetInsightAccountList"

    override val accounts: List<RawAccount>
        get() = load(Unit)

    /**
     * True only for a non-null node that is not a JSON null and has an "id" field whose text,
     * upper-cased with Locale.ROOT, is "EUR". For example, {"id":"eur"} passes, while {"id":null}
     * gives the text "null" and fails.
     */
    fun JsonNode?.isEurAccount(): Boolean =
            this?.takeIf { it.isNull?.not() == true }
                    ?.takeIf { it.has(ID)}
                    ?.get(ID)?.asText()?.uppercase(Locale.ROOT) == "EUR"

    companion object {
        private const val ID = "id"
    }

}
