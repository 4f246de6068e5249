/*
 * Step 2 confirm action: it sends a fixed validation label to the callback first, then triggers
 * subscription validation on the view model.
 */
package net.norvemex.mescomptes.card.virtual_card.subscription

import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.infrastructure.VirtualCardSubscriptionSummaryViewModel

class ValidateStep2Action(
    private val callback: (String) -> Unit,
    private val viewModel: VirtualCardSubscriptionSummaryViewModel
) : () -> Unit {
    override fun invoke() {
        callback("Carte virtuelle - etape 2 valider")
        viewModel.validateSubscription()
    }
}
