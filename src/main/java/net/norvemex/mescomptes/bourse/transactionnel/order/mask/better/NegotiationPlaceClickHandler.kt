/*
 * Wraps onNegotiationPlaceClick as a (String) -> Unit object, forwarding each chosen place
 * unchanged to the activity.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask.better

class NegotiationPlaceClickHandler(
    private val activity: BetterOrderMaskActivity
) : Function1<String, Unit> {
    override fun invoke(negotiationPlace: String) {
        activity.onNegotiationPlaceClick(negotiationPlace)
    }
}
