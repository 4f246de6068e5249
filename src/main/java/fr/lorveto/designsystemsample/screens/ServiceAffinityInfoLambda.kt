/*
 * No-op click handler for the sub-container info button, shared through its single instance.
 */
package fr.lorveto.designsystemsample.screens

class ServiceAffinityInfoLambda private constructor(): Function0<Unit> {
    override operator fun invoke() {
        fun doNothing() {
        }
        doNothing()
    }
    companion object {
        val instance = ServiceAffinityInfoLambda()
     }
}
