/*
 * Provides one shared no-argument function object that does nothing.
 */
package fr.lorveto.android.common

object NoOpCallback : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
