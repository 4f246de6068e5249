/*
 * Cancellation details of an order: the cancelled quantity, a reference and a record date, each
 * optional.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain

data class AwaitingCancellationCancelledSingle(
        val cancelledQuantity: OrderFeeAmount.SimpleOrderFeeAmount?,
        val cancellationReference: String?,
        val cancellationRecordDate: Long?
)
