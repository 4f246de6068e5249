/*
 * A single stateless callback object. Calling it returns Unit and does nothing.
 */
package fr.lorveto.designsystemsample.screens

internal object NoOpActionTwo : () -> Unit {
    override fun invoke() = Unit
}
