/*
 * Outcome of a single account lookup: the matching account, or an empty result carrying no data.
 */
package fr.lorveto.checkopposition.interactor

import fr.lorveto.checkopposition.domain.CheckAccount

sealed class CheckAccountResult {

  data class CheckAccountSuccess(val checkAccount: CheckAccount) : CheckAccountResult()
  object CheckAccountEmpty : CheckAccountResult()


}
