/*
 * Use case that triggers the empty order list message by delegating to its presenter, with no
 * logic of its own.
 */
package fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.EmptyOrderListPresenter

class EmptyOrderListInteractor(private val presenter: EmptyOrderListPresenter) {

    fun execute() {
        presenter.showEmptyOrderListError()
    }
}
