package net.norvemex.mescomptes.bourse.transactionnel.order.mask.better

/**
 * Forwards the buy/sell state selected in the UI to the controller.
 */
class BuySellStateSync(private val activity: BetterOrderMaskActivity) {
    fun execute() {
        // True means the buy radio button is checked; anything else is passed as sell.
        activity.controller.onSideSelected(activity.includeBuySellButtonsBinding.achatRadioButton.isChecked)
    }
}
