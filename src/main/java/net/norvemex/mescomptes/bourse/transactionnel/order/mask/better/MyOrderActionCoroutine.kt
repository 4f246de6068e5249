/*
 * Hands order confirmation to myOrderController without touching any view.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask.better

suspend fun BetterOrderMaskActivity.confirmMyOrder() {
    myOrderController.confirm()
}
