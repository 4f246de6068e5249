/*
 * No-op click handler for the second header's Connection action, shared through its single
 * instance.
 */
package fr.lorveto.designsystemsample.screens

class ConnectionSecondaryClickLambda private constructor(): Function0<Unit> {
    override operator fun invoke() {
        fun doNothing() {
        }
        doNothing()
    }
    companion object {
        val instance = ConnectionSecondaryClickLambda()
     }
}
