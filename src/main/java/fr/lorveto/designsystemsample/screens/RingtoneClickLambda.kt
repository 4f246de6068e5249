/*
 * No-op click handler for the first Ringtone action, shared through its single instance.
 */
package fr.lorveto.designsystemsample.screens

class RingtoneClickLambda private constructor(): Function0<Unit> {
    override operator fun invoke() {
        fun doNothing() {
        }
        doNothing()
    }
    companion object {
        val instance = RingtoneClickLambda()
     }
}
