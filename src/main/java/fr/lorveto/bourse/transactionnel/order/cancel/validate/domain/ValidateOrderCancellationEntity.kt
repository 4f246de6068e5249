package fr.lorveto.bourse.transactionnel.order.cancel.validate.domain

import org.threeten.bp.g

/**
 * The date type is named g; only its use as the cancellation date is shown here.
 */
data class ValidateOrderCancellationEntity(
    val cancellationDate: g,
    val orderReference: String
)
