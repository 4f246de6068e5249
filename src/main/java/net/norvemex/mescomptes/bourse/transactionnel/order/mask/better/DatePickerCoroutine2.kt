package net.norvemex.mescomptes.bourse.transactionnel.order.mask.better

// Forwards the date picked in the date picker dialog to the controller
suspend fun BetterOrderMaskActivity.updateDate(year: Int, month: Int, dayOfMonth: Int) {
    // The three values are forwarded exactly as the picker gave them, with no conversion.
    controller.onDateSelected(year, month, dayOfMonth)
}
