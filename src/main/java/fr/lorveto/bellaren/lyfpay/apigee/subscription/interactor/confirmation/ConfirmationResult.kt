/*
 * Outcome of a consent confirmation request: a string payload or failure.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.interactor.confirmation

sealed class ConfirmationResult {
    data class Success(val jwsApigee: String) : ConfirmationResult()
    object Failure : ConfirmationResult()
}
