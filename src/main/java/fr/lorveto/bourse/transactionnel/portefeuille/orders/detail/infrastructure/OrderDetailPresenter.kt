/*
 * Turns a PortfolioOrderDetail into screen content by asking five injected builders for view
 * models and handing each result to the matching OrderDetailView method. present fills the header,
 * side label, status, features and fees in that order, while showEmpty hides the details instead.
 * The presenter keeps no state beyond these references.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure

import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain.PortfolioOrderDetail
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder.FeesSectionBuilder
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder.OrderDetailBuilder
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder.OrderDetailViewModelBuilder
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder.OrderHeaderBuilder
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder.OrderSideLabelBuilder

class OrderDetailPresenter(val view: OrderDetailView,
                           val orderDetailHeaderViewModelBuilder: OrderHeaderBuilder,
                           val orderDetailStatusViewModelBuilder: OrderDetailBuilder,
                           val orderDetailFeaturesViewModelBuilder: OrderDetailViewModelBuilder,
                           val orderDetailMyOrderLabelBuilder: OrderSideLabelBuilder,
                           val orderDetailFeesViewModelBuilder: FeesSectionBuilder) {

    fun present(orderDetail: PortfolioOrderDetail) {
        view.showHeader(orderDetailHeaderViewModelBuilder.buildHeader(orderDetail))
        view.showMyOrderLabel(orderDetailMyOrderLabelBuilder.buildSideLabel(orderDetail))
        // Status and features are both shown as PortfolioOrderDetailsViewModel lists but come from
        // different builders.
        view.showStatus(orderDetailStatusViewModelBuilder.build(orderDetail))
        view.showFeatures(orderDetailFeaturesViewModelBuilder.buildDetails(orderDetail))
        // Unlike the other builders, the fees builder receives only the orderDetails part rather
        // than the whole order.
        view.showFees(orderDetailFeesViewModelBuilder.buildFeesSection(orderDetail.orderDetails))
    }

    fun showEmpty() {
        view.hideDetails()
    }

}
