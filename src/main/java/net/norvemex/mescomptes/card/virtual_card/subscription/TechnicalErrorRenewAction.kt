/*
 * Retry action: it sends a fixed renew-request label to the callback first, then asks the view
 * model to validate the subscription again.
 */
package net.norvemex.mescomptes.card.virtual_card.subscription

import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.infrastructure.VirtualCardSubscriptionSummaryViewModel

class TechnicalErrorRenewAction(
    private val callback: (String) -> Unit,
    private val viewModel: VirtualCardSubscriptionSummaryViewModel
) : () -> Unit {
    override fun invoke() {
        callback("Carte virtuelle - pb technique renouveler demande")
        viewModel.validateSubscription()
    }
}
