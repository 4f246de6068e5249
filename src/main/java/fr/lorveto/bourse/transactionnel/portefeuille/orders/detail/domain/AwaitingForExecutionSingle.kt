/*
 * Holds the still unexecuted quantity of an order, which may be absent.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain

data class AwaitingForExecutionSingle(
        val notExecutedQuantity: OrderFeeAmount.SimpleOrderFeeAmount?
)
