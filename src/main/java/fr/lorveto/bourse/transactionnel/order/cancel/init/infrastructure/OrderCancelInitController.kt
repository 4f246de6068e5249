/*
 * Forwards the cancel-initialisation trigger to the interactor, adding no logic, taking no input
 * and returning nothing.
 */
package fr.lorveto.bourse.transactionnel.order.cancel.init.infrastructure

import fr.lorveto.bourse.transactionnel.order.cancel.init.interactor.InitCancelOrderInteractor

class OrderCancelInitController(private val interactor: InitCancelOrderInteractor) {

    fun execute() {
        interactor.execute()
    }
}
