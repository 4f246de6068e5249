/*
 * Holds the result of a confirmed order: its nature label, its timestamp and its reference.
 */
package fr.lorveto.bourse.transactionnel.order.confirm.domain

import org.threeten.bp.LocalDateTime

data class OrderConfirmEntity(
    val natureLabel: String,
    val date: LocalDateTime,
    val reference: String
)
