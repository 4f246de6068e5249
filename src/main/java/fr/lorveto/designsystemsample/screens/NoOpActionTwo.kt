/*
 * Singleton no-argument function whose invoke calls an empty method, doing nothing.
 */
package fr.lorveto.designsystemsample.screens

internal object NoOpActionTwo : Function0<Unit> {
    fun doNothing() {
    }

    override fun invoke() {
        doNothing()
    }
}
