/*
 * Refreshing consists only of calling myOrderController.cancel; no view is read.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask.better

suspend fun BetterOrderMaskActivity.refreshMyOrder() {
    myOrderController.cancel()
}
