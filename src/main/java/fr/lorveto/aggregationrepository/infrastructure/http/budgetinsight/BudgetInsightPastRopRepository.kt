/*
 * Loads an account's past operations by account id through the inherited load and turns the JSON
 * response into a PastRop, combined with the matching account from the terms repository.
 * getPastOperations stores the id in a field that transformResponse reads back, so it must run
 * before the transform. fetchPosition reaches it too and ignores its two flags. Coming
 * transactions are summed into the future movement, and the others become past operations.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight

import fr.lorveto.aggregation.repository.TermsRepository
import fr.lorveto.comptes.interactors.InteractorException
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonBudgetInsightOperation
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonBudgetInsightRopResponse
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightOperationMapper
import fr.lorveto.rop.entity.NewRopQuery
import fr.lorveto.rop.entity.PastRop
import fr.lorveto.rop.repository.InstantPositionRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.operation.FutureMouvement
import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.entity.operation.RopInformation
import fr.lorveto.shared.network.helpers.DateHelper

import java.math.BigDecimal

import org.threeten.bp.LocalDate

class BudgetInsightPastRopRepository(
  dataSource: DataSource<String, JsonBudgetInsightRopResponse>,
  cacheManager: CacheManager,
  private val accountRepository: TermsRepository,
  private val ropTransformer: BudgetInsightOperationMapper,
  exceptionLogger: ErrorReporter
) :
  DataRepository<String, JsonBudgetInsightRopResponse, PastRop>(dataSource, cacheManager, exceptionLogger),
  InstantPositionRepository {


  /**
   * Returns an empty list when the mapper reports the account as supported. Otherwise it drops
   * coming transactions and maps each remaining one, so no transaction is both listed here and
   * counted in the future movement sum.
   */
  private fun mapPastOperations(account: RawAccount, transactions: List<JsonBudgetInsightOperation>): List<Operation> {
    return when {
      ropTransformer.isSupportedAccount(account) -> listOf()
      else -> transactions.filterNot { it.coming }
        .map { trx ->
          ropTransformer.toOperation(trx)
        }
    }
  }

  private lateinit var accountId : String
  fun getPastOperations(pastOperationsAccountId: String) : PastRop {
    accountId = pastOperationsAccountId
    return load(pastOperationsAccountId)
  }

  override fun transformResponse(response: JsonBudgetInsightRopResponse): PastRop {
    // Throws InteractorException when no known account has the stored id.
    val account = accountRepository.accounts
      .firstOrNull { it.accountId == accountId }
      ?: throw InteractorException()


    // Sums the value of every coming transaction; for example, coming values 10.50 and -3.00 give
    // 7.50. With none coming, the sum stays BigDecimal.ZERO.
    val futureMovement = response.transactions.filter { it.coming }
      .fold(BigDecimal.ZERO) { acc, operation ->
        acc.add(operation.value)
      }

    // The valuation date falls back to today when the account has none, and savedOperation is
    // always empty.
    return PastRop(
      information = RopInformation(
        account.currentBalance,
        FutureMouvement(futureMovement),
        account.valuationDate ?: LocalDate.now(),
        0,
        estimatedBalance = account.estimatedBalance
      ),
      pastOperations = mapPastOperations(account, response.transactions),
      savedOperation = listOf(),
      startDate = DateHelper.toLocalDate(response.minDate),
      endDate = DateHelper.toLocalDate(response.maxDate),
      isDegraded = null
    )
  }

  override fun buildCacheKey(param: String): String {
    return Companion.buildCacheKey(param)
  }

  override fun fetchPosition(query: NewRopQuery, renewDataIfInstantPosition: Boolean, bypassTTL: Boolean): PastRop {
    return getPastOperations(query.accountId)

  }

  companion object {
    fun buildCacheKey(id: String): String {
      // For id "123" the key is "budgetInsightPastRop123". BudgetInsightOperationRepository
      // removes this same key after a fully successful submission.
      return "budgetInsightPastRop".plus(id)
    }
  }
}
