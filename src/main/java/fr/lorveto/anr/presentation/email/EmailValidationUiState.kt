/*
 * Eligibility states: Initial before loading, success with display data, or Unavailable without an
 * active email.
 */
package fr.lorveto.anr.presentation.email

internal sealed interface EmailValidationUiState {
  data class EmailValidationSuccessUiState(val emailValidationDisplayModel: EmailValidationDisplayModel) : EmailValidationUiState

  object Initial : EmailValidationUiState

  object Unavailable : EmailValidationUiState
}
