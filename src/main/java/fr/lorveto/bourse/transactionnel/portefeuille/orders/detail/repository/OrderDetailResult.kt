package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.repository

import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain.OrderDetailsState

// Outcome of loading an order's details: the parsed details, or nothing.
sealed class OrderDetailResult {
    data class Success(val orderResponseDetails: OrderDetailsState) : OrderDetailResult()
    /**
     * EMPTY is a shared instance, but Empty is a plain class, so equality is by identity.
     */
    class Empty() : OrderDetailResult() {
        companion object {
            val EMPTY = Empty()
        }
    }
}
