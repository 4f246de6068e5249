/*
 * Creates a new portfolio repository, order-cancel form or synthesis filter state on each call.
 * Nothing is kept between calls, so code that must share state has to keep one instance and pass
 * it around.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.common

import fr.lorveto.bourse.transactionnel.order.cancel.CancelOrderForm
import fr.lorveto.bourse.transactionnel.portefeuille.common.infrastructure.PortfolioInMemoryRepository
import fr.lorveto.bourse.transactionnel.portefeuille.filter.infrastructure.PortfolioSynthesisFilterState

class PortfolioFactory {
    fun createPortfolioRepository(): PortfolioInMemoryRepository {
        return PortfolioInMemoryRepository()
    }

    fun createCancelInteractor(): CancelOrderForm {
        return CancelOrderForm()    }

    fun createFilterPresenter() : PortfolioSynthesisFilterState {
        return PortfolioSynthesisFilterState()
    }

}
