/*
 * Wraps a lambda as a function object whose invoke simply calls it.
 */
package net.norvemex.mescomptes.card.virtual_card.subscription

class InvokeActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
