/*
 * A shared () -> Unit click handler that does nothing when invoked.
 */
package net.norvemex.mescomptes.newmc.payment

object NoOpClickAction : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
