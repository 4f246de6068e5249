/*
 * A callback with no arguments that does nothing when invoked.
 */
package net.norvemex.mescomptes.card.virtual_card.subscription

internal object NoOpAction : (() -> Unit) {
    override fun invoke() {}
}
