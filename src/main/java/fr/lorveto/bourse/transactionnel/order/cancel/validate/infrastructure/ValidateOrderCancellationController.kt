/*
 * Entry point for validating an order cancellation, passing each validate call straight to the
 * interactor.
 */
package fr.lorveto.bourse.transactionnel.order.cancel.validate.infrastructure

import fr.lorveto.bourse.transactionnel.order.cancel.validate.interactor.ValidateOrderCancellationInteractor

class ValidateOrderCancellationController(
    private val interactor: ValidateOrderCancellationInteractor
) {

    fun validate() {
        interactor.validate()
    }
}
