/*
 * Outcome of reading the virgin check from the session: the check itself, or an empty result.
 */
package fr.lorveto.checkopposition.interactor

import fr.lorveto.checkopposition.domain.CheckRecord.VirginCheck

sealed class CheckVirginInfoResult {

  data class CheckVirginInfoSuccess(val checkVirgin: VirginCheck) : CheckVirginInfoResult()
  object CheckVirginInfoEmpty : CheckVirginInfoResult()
}
