/*
 * Passes the amount field's current text, unparsed, to myOrderController.setAmount.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask.better

suspend fun BetterOrderMaskActivity.updateMyOrderAmount() {
    myOrderController.setAmount(includeMyOrderBinding.amountEditText.text.toString())
}
