/*
 * Passes the given value to the header controller's ISIN-change handler when executed.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask.better

class MarketDataStarter(private val activity: BetterOrderMaskActivity, private val value: String) {
  fun execute() {
    activity.headerController.onIsinChanged(value)
  }
}
