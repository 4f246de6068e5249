/*
 * Shared singleton no-argument handler that does nothing, usable wherever a dismiss callback is
 * required.
 */
package net.norvemex.mescomptes.card.virtual_card.subscription

object NoOpDismissAction : () -> Unit {
    override fun invoke() = Unit
}
