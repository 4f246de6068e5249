/*
 * Loads future operations for one account. fetchRop stores the account id in a field, then calls
 * load with that id, which uses the per-account cache key. transformResponse reads the stored
 * field to find the account among accountRepository.accounts and maps its transactions. The field
 * therefore has to be set before load runs; reading it before any fetchRop throws because it is
 * lateinit.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight

import fr.lorveto.aggregation.repository.TermsRepository
import fr.lorveto.comptes.interactors.InteractorException
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonBudgetInsightOperation
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonBudgetInsightRopResponse
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightOperationMapper
import fr.lorveto.rop.entity.FutureRop
import fr.lorveto.rop.repository.RopRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.operation.Operation

class BudgetInsightRopRepository(
    dataSource: DataSource<String, JsonBudgetInsightRopResponse>,
    cacheManager: CacheManager,
    private val accountRepository: TermsRepository,
    private val ropTransformer: BudgetInsightOperationMapper,
    exceptionLogger: ErrorReporter
) :
    DataRepository<String, JsonBudgetInsightRopResponse, FutureRop>(
        dataSource,
        cacheManager,
        exceptionLogger
    ),
    RopRepository {

    private lateinit var accountId: String

    /**
     * The key is the prefix followed by the raw id, for example "123" gives
     * "budgetInsightFutureRop123", so each account is cached separately.
     */
    override fun buildCacheKey(param: String) =
        "budgetInsightFutureRop" + param


    override fun transformResponse(response: JsonBudgetInsightRopResponse): FutureRop {
        // If no account has the stored id, InteractorException is thrown instead of returning an
        // empty result.
        val account = accountRepository.accounts.find { it.accountId == accountId }
            ?: throw InteractorException()
        return FutureRop(toOperations(account, response.transactions), null)
    }

    /**
     * An account that the mapper reports as supported always gets an empty list. Otherwise only
     * transactions whose coming flag is true are mapped, so 3 transactions with 1 coming give 1
     * operation.
     */
    fun toOperations(account: RawAccount, transactions: List<JsonBudgetInsightOperation>): List<Operation> =
        if (ropTransformer.isSupportedAccount(account)) emptyList()
        else transactions.filter { it.coming }.map { ropTransformer.toOperation(it) }


    /**
     * @throws BnpNetworkException
     */
    override fun fetchRop(accountId: String): FutureRop {
        // Set before load because transformResponse, called during load, reads this field.
        this.accountId = accountId
        return load(accountId)
    }
}
