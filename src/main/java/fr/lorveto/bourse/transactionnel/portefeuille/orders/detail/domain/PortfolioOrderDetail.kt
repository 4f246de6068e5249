/*
 * Full detail of one order: its status, its type, detail data restricted to the
 * PortfolioOrderDetails variant, and a bond status flag.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain

import fr.lorveto.bourse.transactionnel.portefeuille.orders.domain.OrderStatus
import fr.lorveto.bourse.transactionnel.portefeuille.orders.domain.OrderType

data class PortfolioOrderDetail(
        val orderStatus: OrderStatus,
        val orderFeaturesType: OrderType,
        val orderDetails: OrderDetailsState.PortfolioOrderDetails,
        val withBondStatus: Boolean
)
