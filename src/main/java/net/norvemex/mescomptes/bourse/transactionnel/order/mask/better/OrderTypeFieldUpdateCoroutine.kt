/*
 * Sends the limit field's current text, as an unparsed string, to
 * orderTypeFieldController.setLimit.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask.better

suspend fun BetterOrderMaskActivity.updateOrderTypeLimit() {
    orderTypeFieldController.setLimit(includeOrderTypeBinding.editLimitEditText.text.toString())
}
