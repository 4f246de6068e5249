/*
 * Closed set of outcomes presented after deactivation: three deactivation types, Unavailable, or
 * Failure carrying the caught network exception.
 */
package fr.lorveto.demat.deactivation.interactor

sealed class DeactivateResult {

    object Unavailable : DeactivateResult()

    data class Failure(
        val throwable: Throwable
    ) : DeactivateResult()

    object AlreadyDone : DeactivateResult()

    object OnlineStatementByDefault : DeactivateResult()

    object OnlineStatementByContract : DeactivateResult()
}
