/*
 * Defines the callbacks the presenter uses to render the summary, fees, disclaimers and
 * appropriateness state.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure

interface OrderSummaryView {

    fun showAppropriate()

    fun showFees(fees: OrderSummaryFeesViewModel)

    fun showOrderSummary(orderSummary: OrderSummaryViewModel)

    fun showNotAppropriate()

    fun showDisclaimers(viewModel: OrderSummaryDisclaimersViewModel)
}
