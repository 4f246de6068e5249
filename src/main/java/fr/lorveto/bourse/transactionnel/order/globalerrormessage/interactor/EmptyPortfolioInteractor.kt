/*
 * Use case that triggers the empty portfolio message by delegating to its presenter, with no logic
 * of its own.
 */
package fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.EmptyPortfolioPresenter

class EmptyPortfolioInteractor(private val presenter: EmptyPortfolioPresenter) {

    fun execute() {
        presenter.showEmptyPortfolioError()
    }
}
