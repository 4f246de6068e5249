/*
 * Passes the quantity field's current text, unparsed, to myOrderController.setQuantity.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask.better

suspend fun BetterOrderMaskActivity.updateMyOrderQuantity() {
    myOrderController.setQuantity(includeMyOrderBinding.quantityEditText.text.toString())
}
