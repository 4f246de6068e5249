/*
 * Forwards onStart to loading the summary and onStop to displaying the order summary, both on the
 * interactor.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure

import fr.lorveto.bourse.transactionnel.order.validate.summary.interactor.OrderSummaryInteractor

class OrderSummaryController(private val interactor: OrderSummaryInteractor) {

    fun onStart() {
        interactor.loadSummary()
    }

    fun onStop() {
        interactor.displayOrderSummary()
    }
}
