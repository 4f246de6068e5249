/*
 * Holds the quantity availability figures, each one already formatted as a display string.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel

data class QuantityAvailabilityViewModel(
    val quantity: String,
    val ownedQuantity: String,
    val currentSale: String,
    val blockedPosition: String
)
