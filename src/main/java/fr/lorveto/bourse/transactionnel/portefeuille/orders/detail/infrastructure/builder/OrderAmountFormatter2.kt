/*
 * Picks the quantity record that matches an order status, reads its fee amount and turns it into
 * display text.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder

import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain.OrderDetailsState
import fr.lorveto.bourse.transactionnel.portefeuille.orders.domain.OrderStatus

class OrderAmountFormatter2 {

    fun formatAmount(status: OrderStatus, data: OrderDetailsState.PortfolioOrderDetails): String {
        // A null record or fee amount yields "-"; executed and partially executed orders share one
        // record, as do pending and done cancellations.
        return when (status) {
            OrderStatus.WAITING_EXECUTION -> {
                data.awaitingForExecutionSingle?.notExecutedQuantity
            }
            OrderStatus.EXECUTED, OrderStatus.PARTIAL_EXECUTED -> {
                data.executedSingle?.executedQuantity
            }
            OrderStatus.WAITING_CANCEL, OrderStatus.CANCEL -> {
                data.awaitingCancellationCancelledSingle?.cancelledQuantity
            }
            OrderStatus.FALLEN -> {
                data.fallenQuantity
            }
        }?.feeAmount?.toString() ?: "-"
    }
}
