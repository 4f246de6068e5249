/*
 * Passing it as a handler makes the action do nothing. There is one shared instance.
 */
package fr.lorveto.designsystemsample.screens

/**
 * Empty `() -> Unit` callback.
 */
internal object NoOpActionOne : () -> Unit {
    override fun invoke() = Unit
}
