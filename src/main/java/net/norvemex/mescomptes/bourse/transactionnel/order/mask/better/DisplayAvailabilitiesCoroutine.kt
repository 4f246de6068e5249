/*
 * Copies the cash and quantity figures of an availability view model into the text views of the
 * availability details block, then runs setupAvailabilityToggles once every field has its text.
 * Values go straight to setText with no formatting in this function.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask.better

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel.AvailabilityViewModel

suspend fun BetterOrderMaskActivity.displayAvailabilities(availabilityViewModel: AvailabilityViewModel) {
    // Cash figures come from the nested cash view model, read once into a local.
    val cashAvailabilityViewModel = availabilityViewModel.cashAvailabilityViewModel
    includeOrderWithAvailabilityDetailsBinding.placeAnOrderMoneyValue.setText(
        cashAvailabilityViewModel.balance
    )
    includeOrderWithAvailabilityDetailsBinding.placeAnOrderBalanceValue.setText(
        cashAvailabilityViewModel.toComeUp
    )
    includeOrderWithAvailabilityDetailsBinding.placeAnOrderToComeUpValue.setText(
        cashAvailabilityViewModel.currentOrder
    )
    includeOrderWithAvailabilityDetailsBinding.placeAnOrderAuthorizationsValue.setText(
        cashAvailabilityViewModel.authorizations
    )
    includeOrderWithAvailabilityDetailsBinding.placeAnOrderCurrentOrderValue.setText(
        cashAvailabilityViewModel.cash
    )

    // Quantity figures follow in the same way, from the nested quantity view model.
    val quantityAvailabilityViewModel = availabilityViewModel.quantityAvailabilityViewModel
    includeOrderWithAvailabilityDetailsBinding.placeAnOrderQuantityValueExtended.setText(
        quantityAvailabilityViewModel.quantity
    )
    includeOrderWithAvailabilityDetailsBinding.placeAnOrderOwnedQuantityValue.setText(
        quantityAvailabilityViewModel.ownedQuantity
    )
    includeOrderWithAvailabilityDetailsBinding.placeAnOrderCurrentSellingValue.setText(
        quantityAvailabilityViewModel.currentSale
    )
    includeOrderWithAvailabilityDetailsBinding.placeAnOrderBlockedPositionValue.setText(
        quantityAvailabilityViewModel.blockedPosition
    )
    // Called last, after all nine text views are set, so the toggle setup runs on a filled block.
    setupAvailabilityToggles()
}
