/*
 * A callback taking a DebitType and a String that ignores both and does nothing.
 */
package net.norvemex.mescomptes.card.virtual_card.subscription

import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.infrastructure.DebitType

internal object NoOpEligibilityStringCallback : ((DebitType, String) -> Unit) {
    override fun invoke(debitType: DebitType, value: String) {}
}
