package fr.lorveto.bourse.transactionnel.order.cancel.validate.domain

import org.threeten.bp.LocalDateTime

/**
 * The date type is named g; only its use as the cancellation date is shown here.
 */
data class ValidateOrderCancellationEntity(
    val cancellationDate: LocalDateTime,
    val orderReference: String
)
