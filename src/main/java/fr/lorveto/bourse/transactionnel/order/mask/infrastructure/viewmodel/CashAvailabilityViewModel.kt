/*
 * Holds the cash availability figures, each one already formatted as a display string.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel

data class CashAvailabilityViewModel(
    val cash: String,
    val balance: String,
    val toComeUp: String,
    val authorizations: String,
    val currentOrder: String
)
