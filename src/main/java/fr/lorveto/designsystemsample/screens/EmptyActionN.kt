/*
 * Callable singleton: invoking it runs the empty doNothing and returns Unit.
 */
package fr.lorveto.designsystemsample.screens

object EmptyActionN: () -> Unit {

    override fun invoke() {
        doNothing()
    }

    fun doNothing() {

    }
}
