/*
 * Chooses the amount field matching an order's status from the order details and renders it
 * through formatAmount, yielding text such as "10.00 €", or a dash when the nested detail or its
 * fee is null.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder

import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain.OrderDetailsState
import fr.lorveto.bourse.transactionnel.portefeuille.orders.domain.OrderStatus

class StatusCurrencyFormatter {

    fun formatStatusCurrency(status: OrderStatus, data: OrderDetailsState.PortfolioOrderDetails): String {
        // As an expression, this when must cover every status, so a new status needs a branch
        // here.
        return when (status) {
            OrderStatus.WAITING_EXECUTION -> data.awaitingForExecutionSingle?.notExecutedQuantity
            OrderStatus.EXECUTED, OrderStatus.PARTIAL_EXECUTED -> data.executedSingle?.executedQuantity
            OrderStatus.WAITING_CANCEL, OrderStatus.CANCEL -> data.awaitingCancellationCancelledSingle?.cancelledQuantity
            OrderStatus.FALLEN -> data.fallenQuantity
        }.let { formatAmount(it) }
    }
}
