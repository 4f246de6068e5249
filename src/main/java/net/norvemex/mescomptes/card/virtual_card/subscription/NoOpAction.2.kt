package net.norvemex.mescomptes.card.virtual_card.subscription

/**
 * This is a shared stateless action for places that need a () -> Unit but must do nothing.
 */
object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
