/*
 * Routes a cancellation-details object to the view-model builder that matches its subtype and
 * hands the result to the view. Securities, funds and bonds each use their own injected builder,
 * and each call to present calls view.show exactly once.
 */
package fr.lorveto.bourse.transactionnel.order.cancel.init.infrastructure

import fr.lorveto.bourse.transactionnel.order.cancel.init.domain.CancelOrderDetails

class InitCancelOrderPresenter(
    private val view: CancelOrderInitView,
    private val initCancelOrderSecuritiesViewModelBuilder: CancelOrderInitMapper,
    private val initCancelOrderFundsViewModelBuilder: InitCancelOrderFundsViewModelBuilder,
    private val initCancelOrderBondsViewModelBuilder: OrderCancelInitFormatter
) {

    fun present(initOrder: CancelOrderDetails) {
        when (initOrder) {
            is CancelOrderDetails.Securities -> view.show(initCancelOrderSecuritiesViewModelBuilder.buildViewModel(initOrder))
            is CancelOrderDetails.Funds -> view.show(initCancelOrderFundsViewModelBuilder.buildViewModel(initOrder))
            is CancelOrderDetails.Bonds -> view.show(initCancelOrderBondsViewModelBuilder.format(initOrder))
        }
    }
}
