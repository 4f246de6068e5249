/*
 * Turns each polling outcome into the matching StrongAuthenticationView call. Only errors go
 * through TransferErrorHandler first, which maps the network exception into an ErrorDisplayModel
 * for display.
 */
package fr.lorveto.transfer.confirmation.unit.strongauthentication.infrastructure

import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.transfer.TransferErrorHandler

class StrongAuthenticationPresenter(
    private val view: StrongAuthenticationView,
    private val errorPresenter: TransferErrorHandler
) {

    fun onBlocked() = view.showBlocked()

    fun onCancelled() = view.showCancelled()

    fun onSuccess() = view.showSuccess()

    fun onError(exception: BnpNetworkException) = view.showError(errorPresenter.toDisplayModel(exception))

    fun onTimeout() = view.showTimeout()
}
