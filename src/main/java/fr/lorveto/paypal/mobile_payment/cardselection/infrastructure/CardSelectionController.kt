/*
 * Passes user actions straight to CardSelectionInteractor: confirming calls its reset, and each
 * card toggle forwards the id and the new checked flag unchanged.
 */
package fr.lorveto.paypal.mobile_payment.cardselection.infrastructure

import fr.lorveto.paypal.mobile_payment.cardselection.interactor.CardSelectionInteractor

class CardSelectionController(private val interactor: CardSelectionInteractor) {

    fun confirm() {
        interactor.reset()
    }

    fun setCardSelected(cardId: String, isCardSelected: Boolean) {
        interactor.setCardSelected(cardId, isCardSelected)
    }
}
