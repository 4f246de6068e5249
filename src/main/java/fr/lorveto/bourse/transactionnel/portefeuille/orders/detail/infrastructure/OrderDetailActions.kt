/*
 * Maps the user's choices onto the interactor: confirming resets it, and cancelling reloads the
 * order detail.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure

import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.interactors.OrderDetailInteractor

class OrderDetailActions(val interactor: OrderDetailInteractor) {

    fun confirm() {
        interactor.reset()
    }

    fun cancel() {
        interactor.loadOrderDetail()
    }

}
