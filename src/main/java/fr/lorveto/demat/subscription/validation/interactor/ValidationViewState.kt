/*
 * View state for session validation: finished, or failed with its error.
 */
package fr.lorveto.demat.subscription.validation.interactor

sealed class ValidationViewState {
    data class Failure(val throwable: Throwable) : ValidationViewState()
    object StateCompleted : ValidationViewState()
}
