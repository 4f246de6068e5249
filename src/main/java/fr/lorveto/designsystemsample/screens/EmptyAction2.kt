/*
 * Singleton no-argument callback; calling it does nothing at all.
 */
package fr.lorveto.designsystemsample.screens

object EmptyAction2 : Function0<Unit> {
    override operator fun invoke() {
    }
}
