/*
 * A shared () -> Unit singleton whose invoke has no effect.
 */
package fr.lorveto.designsystemsample.screens

internal object NoOpActionThree : () -> Unit {
    override fun invoke() = Unit
}
