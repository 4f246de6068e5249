/*
 * Outcome of loading the account list: a non-empty list, an empty marker, or a failure holding the
 * caught exception.
 */
package fr.lorveto.checkopposition.interactor

import fr.lorveto.checkopposition.domain.CheckAccount

sealed class CheckAccountsResult {

  data class Success(val checkAccountList: List<CheckAccount>) : CheckAccountsResult()
  object CheckAccountsEmpty : CheckAccountsResult()
  data class Failure(val exception: Throwable) : CheckAccountsResult()


}
