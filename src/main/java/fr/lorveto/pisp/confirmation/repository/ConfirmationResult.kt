/*
 * Closed set of confirmation outcomes the interactor switches on; only the two URL-bearing cases
 * carry data.
 */
package fr.lorveto.pisp.confirmation.repository

sealed class ConfirmationResult {
    data class Success(val redirectUrl: String) : ConfirmationResult()
    object Failure : ConfirmationResult()
    data class FailureWithRedirection(val errorRedirectionUrl: String) : ConfirmationResult()
}
