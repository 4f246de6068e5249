/*
 * Assembles the fees section of an order detail from FeesAmountBuilder's estimated and annual
 * rows, two totals formatted with formatAmount, and the order's cancellable flag. It only
 * delegates and adds no logic of its own.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder

import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain.OrderDetailsState.PortfolioOrderDetails
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.OrderDetailsFeesViewModel

class FeesSectionBuilder(private val feesAmountBuilder: FeesAmountBuilder) {

    fun buildFeesSection(orderDetails: PortfolioOrderDetails) = OrderDetailsFeesViewModel(
        estimatedFees = feesAmountBuilder.buildFees(orderDetails),
        totalFees = feesAmountBuilder.buildAnnualFees(orderDetails),
        feesTotalAmount = formatAmount(orderDetails.estimatedFees),
        totalNetAmount = formatAmount(orderDetails.estimatedGlobalNetAmount),
        cancellableOrder = orderDetails.isCancellable
    )
}
