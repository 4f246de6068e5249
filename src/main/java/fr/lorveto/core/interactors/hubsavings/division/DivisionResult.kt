/*
 * Payload-free outcome of an ordering update, returned by DivisionOrderInteractor.
 */
package fr.lorveto.core.interactors.hubsavings.division

sealed class DivisionResult {
    object Success: DivisionResult()
    object Failure: DivisionResult()
}
