package net.norvemex.mescomptes.bourse.transactionnel.order.mask.better

/**
 * Forwards the text of the order type section's edit field to the
 * order type field controller
 */
class OrderTypeTextSync(private val activity: BetterOrderMaskActivity) {
    fun execute() {
        // The field's current text is sent on every call, an empty field included, so the
        // controller always sees what is on screen.
        activity.orderTypeFieldController.setThreshold(activity.includeOrderTypeBinding.editThresholdEditText.text.toString())
    }
}
