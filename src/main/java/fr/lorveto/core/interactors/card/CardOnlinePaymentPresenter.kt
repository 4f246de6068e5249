/*
 * Callbacks for showing a card's online payment state, confirming a toggle and reporting errors.
 */
package fr.lorveto.core.interactors.card

import fr.lorveto.shared.network.exception.BnpNetworkException

interface CardOnlinePaymentPresenter {
    fun onError(e: BnpNetworkException)

    fun onActivationUpdated(currentEnabled: Boolean)

    fun displayOnlinePaymentStatus(isOnlinePaymentEnabled: Boolean, isVirtualCard: Boolean)
}
