/*
 * Turns each securities account of the synthesis response into an AccountPerformance, keeping list
 * order and converting the account number with toString. A single entry lacking profitLoss or
 * performance makes the whole mapping throw RepositoryException, so no partial list is returned.
 * An empty list maps to an empty list.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.bellaren.network.model.bnp.hubsavings.AccountPerformanceSynthesisResponse
import fr.lorveto.shared.entity.account.AccountPerformance

internal object SynSecurityAccountsMapper :
    (AccountPerformanceSynthesisResponse) -> List<AccountPerformance> {
  override fun invoke(response: AccountPerformanceSynthesisResponse): List<AccountPerformance> {
    return response.synSecurityAccounts
      .map {

        if (it.profitLoss == null || it.performance == null) {
          throw RepositoryException("profitLoss and/or performance is null")
        }

        AccountPerformance(it.securityAccountNumber.toString(),
            it.profitLoss,
            it.performance)
      }
  }
}
