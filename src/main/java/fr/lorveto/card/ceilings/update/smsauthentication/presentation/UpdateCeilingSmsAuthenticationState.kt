/*
 * Screen states for SMS code entry: Loading while a check runs, then one outcome mapped from the
 * code verification result, or Timeout when a five-minute timer ends.
 */
package fr.lorveto.card.ceilings.update.smsauthentication.presentation

sealed interface UpdateCeilingSmsAuthenticationState {
    object Error : UpdateCeilingSmsAuthenticationState
    object Timeout : UpdateCeilingSmsAuthenticationState
    object Loading : UpdateCeilingSmsAuthenticationState
    /**
     * Carries any remaining count other than 1, because exactly 1 becomes LastAttempt instead.
     */
    data class ManyRemainingAttempts(val remainingAttempts: Int) :
        UpdateCeilingSmsAuthenticationState

    object Blocked : UpdateCeilingSmsAuthenticationState
    object LastAttempt : UpdateCeilingSmsAuthenticationState
    object Success : UpdateCeilingSmsAuthenticationState
}
