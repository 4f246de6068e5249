/*
 * Turns a loaded instrument summary into view models and pushes them to the view. present picks
 * the builder matching the instrument kind (securities, funds or bonds) for the main summary. It
 * then builds fees and disclaimers from the inner order summary that all kinds share.
 * Appropriateness reaches the view through its own separate call.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure

import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.InstrumentSummary
import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.builder.DisclaimersBuilder
import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.builder.FundOrderSummaryBuilder
import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.builder.OrderSummaryBuilder
import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.builder.OrderSummaryFeesViewModelBuilder
import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.builder.StockOrderSummaryBuilder

class OrderSummaryPresenter(
    private val view: OrderSummaryView,
    private val orderSummarySecuritiesViewModelBuilder: StockOrderSummaryBuilder,
    private val orderSummaryFundsViewModelBuilder: FundOrderSummaryBuilder,
    private val orderSummaryBondsViewModelBuilder: OrderSummaryBuilder,
    private val orderSummaryFeesViewModelBuilder: OrderSummaryFeesViewModelBuilder,
    private val oderSummaryDisclaimersViewModelBuilder: DisclaimersBuilder
) {

    fun present(orderSummary: InstrumentSummary) {
        // Each instrument kind goes to its own builder; a Bonds summary uses the generic
        // OrderSummaryBuilder rather than a kind-specific one.
        when (orderSummary) {
            is InstrumentSummary.Securities -> view.showOrderSummary(orderSummarySecuritiesViewModelBuilder.build(orderSummary))
            is InstrumentSummary.Funds -> view.showOrderSummary(orderSummaryFundsViewModelBuilder.build(orderSummary))
            is InstrumentSummary.Bonds -> view.showOrderSummary(orderSummaryBondsViewModelBuilder.build(orderSummary))
        }
        // Fees and disclaimers run after the when whichever branch was taken, so the view receives
        // the summary, then fees, then disclaimers.
        view.showFees(orderSummaryFeesViewModelBuilder.build(orderSummary.orderSummary.orderFees))
        view.showDisclaimers(oderSummaryDisclaimersViewModelBuilder.buildDisclaimers(orderSummary.orderSummary.disclaimers))
    }

    /**
     * Maps the flag to one of two view calls: true shows appropriate, false shows not appropriate.
     */
    fun showAppropriateness(hasAppropriateness: Boolean) {
        if (hasAppropriateness) view.showAppropriate() else view.showNotAppropriate()
    }
}
