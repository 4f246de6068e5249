/*
 * A callback that takes a DebitType and a String and discards them with no effect.
 */
package net.norvemex.mescomptes.card.virtual_card.subscription

import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.infrastructure.DebitType

internal object NoOpEligibilityStringCallbackOther : ((DebitType, String) -> Unit) {
    override fun invoke(debitType: DebitType, value: String) {}
}
