/*
 * Sends the checked state of each past operation of an account as separate concurrent requests
 * through the inherited load, and waits for all of them. If any send failed or the wait was
 * interrupted, it raises a single SimpleNetworkException. Only after every request succeeds does
 * it remove the cached past-operations entry, under the key built by
 * BudgetInsightPastRopRepository.buildCacheKey.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight

import kotlin.concurrent.thread

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.operation.OperationCheckingConfiguration
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.repository.OperationRepository

import java.util.concurrent.CountDownLatch

class BudgetInsightOperationRepository(
  dataSource: AbstractDataSource<BudgetInsightOperationCheckingParam, Unit>,
  cacheManager: CacheManager,
  exceptionLogger: ErrorReporter
) :
  DataRepository<BudgetInsightOperationCheckingParam, Unit, Unit>(dataSource, cacheManager, exceptionLogger),
  OperationRepository {


  @Throws(BnpNetworkException::class)
  override fun submitOperation(configuration: OperationCheckingConfiguration) {
    try {
      hasFailed = false
      // The latch counts one per operation. With an empty list it starts at zero, so await returns
      // at once and the cache entry is still removed.
      val countDownLatch = CountDownLatch(configuration.listPastOperation.size)
      // Each operation is sent on its own thread; the latch waits for all of them
      configuration.listPastOperation.forEach { operation ->
        thread(start = true) {
          try {
            // Each request carries the operation id and "1" when the operation is checked, "0"
            // when it is not.
            load(
              BudgetInsightOperationCheckingParam(
                accountId = configuration.accountId,
                transaction = Pair(operation.id, if (operation.isChecked) "1" else "0")
              )
            )
            countDownLatch.countDown()
          } catch (e: BnpNetworkException) {
            // Both the success path and this failure path count down, so a failed send still lets
            // await return. Only BnpNetworkException is caught here.
            hasFailed = true
            countDownLatch.countDown()
          }
        }
      }
      countDownLatch.await()

      if ( hasFailed ) {
        throw SimpleNetworkException()
      }

      // Drop the cached past operations so they are fetched again
      cacheManager.remove(BudgetInsightPastRopRepository.buildCacheKey(configuration.accountId))

    } catch (e: InterruptedException) {
      throw SimpleNetworkException()
    }
  }
  /**
   * Reset at the start of each submitOperation and set to true by any worker thread whose send
   * failed.
   */
  var hasFailed = false
  override fun buildCacheKey(param: BudgetInsightOperationCheckingParam): String? {
    return null
  }

  override fun transformResponse(response: Unit) {
  }
}
