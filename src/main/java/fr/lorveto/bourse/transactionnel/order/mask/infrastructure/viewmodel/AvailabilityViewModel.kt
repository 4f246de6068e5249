/*
 * Groups the cash and quantity figures that MaskHeaderView.showAvailability displays together.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel

data class AvailabilityViewModel(
    val cashAvailabilityViewModel: CashAvailabilityViewModel,
    val quantityAvailabilityViewModel: QuantityAvailabilityViewModel
)
