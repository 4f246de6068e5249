/*
 * Use case whose execute call simply delegates to the dismiss presenter.
 */
package fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.DismissPresenter

class DismissInteractor(private val presenter: DismissPresenter) {

    fun execute() {
        presenter.dismiss()
    }
}
