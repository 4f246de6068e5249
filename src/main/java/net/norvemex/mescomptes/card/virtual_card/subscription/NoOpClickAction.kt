/*
 * Shared singleton no-argument action that does nothing, for slots requiring a callback.
 */
package net.norvemex.mescomptes.card.virtual_card.subscription

object NoOpClickAction : () -> Unit {
    override fun invoke() = Unit
}
