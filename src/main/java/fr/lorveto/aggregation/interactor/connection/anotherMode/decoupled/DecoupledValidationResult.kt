/*
 * Validation outcomes: Failure for an idle reply, Success carrying the connection id, and
 * Cancelled when decoupling stays required.
 */
package fr.lorveto.aggregation.interactor.connection.anotherMode.decoupled

sealed class DecoupledValidationResult {
    object Failure : DecoupledValidationResult()
    data class Success(val idConnection: Int) : DecoupledValidationResult()
    object Cancelled : DecoupledValidationResult()
}
