/*
 * Shared () -> Unit callback; calling it does nothing at all.
 */
package net.norvemex.mescomptes.newmc.dashboard.saving

object NoOpAction : () -> Unit {
    override fun invoke() {
        // no op
    }
}
