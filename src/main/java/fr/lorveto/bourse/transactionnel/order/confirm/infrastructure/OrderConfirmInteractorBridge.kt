/*
 * Turns the screen's confirm and cancel actions into interactor calls. Cancelling leads back to
 * the account display.
 */
package fr.lorveto.bourse.transactionnel.order.confirm.infrastructure

import fr.lorveto.bourse.transactionnel.order.confirm.interactor.OrderConfirmInteractor

class OrderConfirmInteractorBridge(private val interactor: OrderConfirmInteractor) {

    fun confirm() {
        interactor.confirmOrder()
    }

    fun cancel() {
        interactor.displayAccount()
    }
}
