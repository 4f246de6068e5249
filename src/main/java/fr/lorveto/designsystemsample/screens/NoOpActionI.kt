/*
 * A singleton no-argument function whose invoke calls onClick, which does nothing.
 */
package fr.lorveto.designsystemsample.screens

object NoOpActionI : () -> Unit {
    fun onClick() {
    }

    override fun invoke() {
        onClick()
    }
}
