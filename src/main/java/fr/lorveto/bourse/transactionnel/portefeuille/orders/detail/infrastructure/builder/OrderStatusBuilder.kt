/*
 * Translates the three-letter status codes of an order detail into OrderStatus values, returning
 * null for any code it does not know, which the order detail interactor treats as a technical
 * error.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder

import fr.lorveto.bourse.transactionnel.portefeuille.orders.domain.OrderStatus

class OrderStatusBuilder {

    companion object {
        const val WAITING_EXECUTION = "AEX"
        const val WAITING_CANCELLATION = "ACA"
        const val EXECUTED = "EXE"
        const val PARTIAL_EXECUTED = "PEX"
        const val FALLEN_EXECUTED = "OEX"
        const val CANCELLED = "CAN"
    }

    /**
     * Matching is exact and case-sensitive, so codes with surrounding spaces or in lowercase also
     * return null.
     */
    fun parseOrderStatus(orderStatus: String): OrderStatus? {
        return when (orderStatus) {
            WAITING_EXECUTION -> OrderStatus.WAITING_EXECUTION
            WAITING_CANCELLATION -> OrderStatus.WAITING_CANCEL
            EXECUTED -> OrderStatus.EXECUTED
            PARTIAL_EXECUTED -> OrderStatus.PARTIAL_EXECUTED
            FALLEN_EXECUTED -> OrderStatus.FALLEN
            CANCELLED -> OrderStatus.CANCEL
            else -> null
        }
    }

}
