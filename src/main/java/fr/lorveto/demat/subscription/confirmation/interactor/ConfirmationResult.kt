/*
 * Outcome of ConfirmationInteractor.execute: a singleton Success, or a Failure that carries the
 * network exception on to the presenter.
 */
package fr.lorveto.demat.subscription.confirmation.interactor

import fr.lorveto.shared.network.exception.BnpNetworkException

sealed class ConfirmationResult {
    object Success : ConfirmationResult()
    data class Failure(val exception: BnpNetworkException) : ConfirmationResult()
}
