/*
 * Wraps onOrderTypeClick as a (String) -> Unit object, forwarding each chosen order type
 * unchanged.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask.better

class OrderTypeClickHandler(private val activity: BetterOrderMaskActivity) :
    Function1<String, Unit> {
    override fun invoke(orderType: String) {
        activity.onOrderTypeClick(orderType)
    }
}
