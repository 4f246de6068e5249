/*
 * A callback that accepts a DebitType and a String, then ignores both without acting.
 */
package net.norvemex.mescomptes.card.virtual_card.subscription

import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.infrastructure.DebitType

internal object NoOpEligibilityStringCallbackAlt : ((DebitType, String) -> Unit) {
    override fun invoke(debitType: DebitType, value: String) {}
}
