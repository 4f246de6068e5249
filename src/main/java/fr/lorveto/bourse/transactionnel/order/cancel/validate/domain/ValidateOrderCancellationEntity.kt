package fr.lorveto.bourse.transactionnel.order.cancel.validate.domain

import org.threeten.bp.LocalDateTime

/**
 * The cancellation date is a LocalDateTime.
 */
data class ValidateOrderCancellationEntity(
    val cancellationDate: LocalDateTime,
    val orderReference: String
)
