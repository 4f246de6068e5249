/*
 * No-op click handler for the second header's Ringtone action, shared through its single instance.
 */
package fr.lorveto.designsystemsample.screens

class RingtoneSecondaryClickLambda private constructor(): Function0<Unit> {
    override operator fun invoke() {
        fun doNothing() {
        }
        doNothing()
    }
    companion object {
        val instance = RingtoneSecondaryClickLambda()
     }
}
