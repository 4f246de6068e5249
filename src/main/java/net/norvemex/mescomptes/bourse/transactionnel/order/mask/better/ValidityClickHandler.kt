/*
 * Wraps onValidityClick as a (String) -> Unit object, forwarding each chosen validity unchanged.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask.better

class ValidityClickHandler(private val activity: BetterOrderMaskActivity) :
    Function1<String, Unit> {
    override fun invoke(validity: String) {
        activity.onValidityClick(validity)
    }
}
