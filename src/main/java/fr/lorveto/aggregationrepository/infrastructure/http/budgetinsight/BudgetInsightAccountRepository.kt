/*
 * Renames an account. update builds a ModifyAccountNameParam from the configuration's ibanCrypte
 * and label and sends it through load. It then removes two cache entries. transformResponse
 * discards the result, and buildCacheKey gives null for every param.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight

import fr.lorveto.comptes.entity.ModifyAccountNameConfiguration
import fr.lorveto.comptes.repository.AccountUpdateRepository
import fr.lorveto.bellaren.network.repository.budgetinsight.datasource.ModifyAccountNameParam
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository

class BudgetInsightAccountRepository(
    dataSource: DataSource<ModifyAccountNameParam, Unit>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) :
    DataRepository<ModifyAccountNameParam, Unit, Unit>(
        dataSource, cacheManager, exceptionLogger
    ),
    AccountUpdateRepository {

    override fun transformResponse(response: Unit) = Unit

    override fun buildCacheKey(param: ModifyAccountNameParam): Nothing? = null

    override fun update(accountNameData: ModifyAccountNameConfiguration) =
        load(param = ModifyAccountNameParam(accountNameData.ibanCrypte, accountNameData.label)).also {
            // Runs only after load returns. If load throws, both cached entries are kept, so
            // nothing is evicted when the rename fails.
            cacheManager.remove("budgetInsightAccountList")
            cacheManager.remove("budgetInsightHiddenAccountRepository")
        }
}
