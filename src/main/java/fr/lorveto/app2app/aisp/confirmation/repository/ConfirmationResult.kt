/*
 * Outcome of the consent confirmation: the returned JWS token, or a failure.
 */
package fr.lorveto.app2app.aisp.confirmation.repository

sealed class ConfirmationResult {
    data class Success(val jwsToken: String): ConfirmationResult()
    object Failure: ConfirmationResult()
}
