/*
 * No-op click handler for the first Connection action, shared through its single instance.
 */
package fr.lorveto.designsystemsample.screens

class ConnectionClickLambda private constructor(): Function0<Unit> {
    override operator fun invoke() {
        fun doNothing() {
        }
        doNothing()
    }
    companion object {
        val instance = ConnectionClickLambda()
     }
}
