/*
 * Outcome of reading the stored registration: the registration itself, or an empty result.
 */
package fr.lorveto.checkopposition.interactor

import fr.lorveto.checkopposition.domain.OppositionRegistration

sealed class ValidateCheckResult {
  data class Success(val validateCheck: OppositionRegistration) : ValidateCheckResult()
  object ValidateCheckEmpty : ValidateCheckResult()
}
