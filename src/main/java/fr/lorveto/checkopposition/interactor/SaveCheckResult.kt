/*
 * Whether submitting a check for opposition succeeded; neither case carries data.
 */
package fr.lorveto.checkopposition.interactor

sealed class SaveCheckResult {
  object SaveCheckSuccess : SaveCheckResult()
  object SaveCheckFailure : SaveCheckResult()
}
