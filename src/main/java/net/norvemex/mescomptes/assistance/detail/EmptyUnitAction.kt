/*
 * A shared no-argument callback that does nothing when invoked.
 */
package net.norvemex.mescomptes.assistance.detail

internal object EmptyUnitAction : () -> Unit {
    override fun invoke() = Unit
}
