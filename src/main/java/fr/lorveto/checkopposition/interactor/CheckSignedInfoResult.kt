/*
 * Outcome of reading the signed check from the session: the check itself, or an empty result.
 */
package fr.lorveto.checkopposition.interactor

import fr.lorveto.checkopposition.domain.CheckRecord.SignedCheck

sealed class CheckSignedInfoResult {

  data class CheckSignedInfoSuccess(val checkSigned: SignedCheck) : CheckSignedInfoResult()
  object CheckSignedInfoEmpty : CheckSignedInfoResult()
}
