/*
 * Shares one do-nothing lambda as a default click handler.
 */
package fr.lorveto.compose.legacyui.composable.button

object NoOpAction {
    val instance: () -> Unit = { doNothing() }
    private fun doNothing() {}
}
