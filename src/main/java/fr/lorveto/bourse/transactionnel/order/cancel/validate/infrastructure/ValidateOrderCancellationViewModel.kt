/*
 * Ready-to-display cancellation details: the formatted date text and the order reference.
 */
package fr.lorveto.bourse.transactionnel.order.cancel.validate.infrastructure

data class ValidateOrderCancellationViewModel(
    val cancellationDate: String,
    val orderReference: String
)
