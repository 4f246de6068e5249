/*
 * Forwards screen events to EntryPointInteractor: start refreshes visibility from session and
 * flag, and a card selection re-checks it for that card.
 */
package fr.lorveto.paypal.mobile_payment.entrypoint.infrastructure

import fr.lorveto.paypal.mobile_payment.entrypoint.interactor.EntryPointInteractor

class EntryPointController(
    private val interactor: EntryPointInteractor
) {
    fun start() {
        interactor.refresh()
    }

    fun onCardSelected(cardName: String) {
        interactor.updateForCard(cardName)
    }
}
