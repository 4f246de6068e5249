/*
 * Contract through which the cancel-order screen receives the mapped model to display.
 */
package fr.lorveto.bourse.transactionnel.order.cancel.init.infrastructure

interface CancelOrderInitView {
    fun show(viewModel: InitCancelOrderViewModel)
}
