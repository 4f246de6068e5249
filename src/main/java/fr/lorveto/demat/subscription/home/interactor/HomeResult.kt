/*
 * Sealed outcome of a home load: either the loaded accounts or the error that stopped it.
 */
package fr.lorveto.demat.subscription.home.interactor

import fr.lorveto.demat.initialization.domain.UserAccounts

sealed class HomeResult {
  data class Success(val userAccounts: List<UserAccounts>) : HomeResult()
  data class Failure(val throwable: Throwable) : HomeResult()
}
