/*
 * Use case that triggers the any-movement message by delegating to its presenter, with no logic of
 * its own.
 */
package fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.AnyMovementErrorPresenter

class AnyMovementErrorInteractor(private val presenter: AnyMovementErrorPresenter) {

    fun execute() {
        presenter.showAnyMovementError()
    }
}
