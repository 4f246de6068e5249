/*
 * Exposes one securities performance-synthesis response in two forms: a single account synthesis
 * and a list of per-account performances. getAccount and getAccounts both fetch through the
 * inherited fetchAndTransform with the same Unit parameter and a null second argument. They differ
 * only in the mapper they apply. loadAccount builds on getAccounts: it searches the list by secure
 * account number and returns the caught RepositoryException, BnpNetworkException or lookup failure
 * as a RepositoryResult.Failure instead of throwing it.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.comptes.repository.AccountRepository
import fr.lorveto.comptes.repository.RepositoryResult
import fr.lorveto.comptes.repository.exception.RepositoryException
import fr.lorveto.bellaren.network.model.bnp.hubsavings.AccountPerformanceSynthesisResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.account.AccountPerformance
import fr.lorveto.shared.entity.account.AccountSynthesis
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.util.NoSuchElementException

class AccountPerformanceRepository(dataSource: DataSource<Unit, AccountPerformanceSynthesisResponse>,
                                   cacheManager: CacheManager,
                                   exceptionLogger: ErrorReporter) :


  CachedRepository<Unit, AccountPerformanceSynthesisResponse>(dataSource,
      cacheManager,
      exceptionLogger), fr.lorveto.comptes.repository.AccountRepository {

  override fun getAccount(): AccountSynthesis =
    fetchAndTransform(Unit, null,
        transformToEntityLambda = AccountSynthesisMapper)

  override fun loadAccount(secureAccountNumber: String): RepositoryResult {
    return try {
      // first returns the earliest account whose number matches, so with duplicates the first in
      // the list wins. An empty list or no match throws NoSuchElementException, which the catch
      // below reports as a mismatch.
      val account = (getAccounts().first { account: AccountPerformance -> account.securityAccountNumber == secureAccountNumber })
      RepositoryResult.Success(account)
    } catch (failure: RepositoryException) {
      RepositoryResult.Failure(failure)
    } catch (failure: NoSuchElementException) {
      RepositoryResult.Failure(RepositoryException("secureAccountNumber not match"))

    } catch (failure: BnpNetworkException) {
      RepositoryResult.Failure(failure)
    }
  }

  override fun getAccounts(): List<AccountPerformance> =
    fetchAndTransform(Unit, null, transformToEntityLambda = SynSecurityAccountsMapper)
}
