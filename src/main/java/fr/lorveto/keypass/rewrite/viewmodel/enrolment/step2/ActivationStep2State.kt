/*
 * Outcomes of the activation-code check: pending, accepted, or rejected with a message to display.
 */
package fr.lorveto.keypass.rewrite.viewmodel.enrolment.step2

sealed class ActivationStep2State {
    object Loading: ActivationStep2State()
    object Success : ActivationStep2State()
    data class ErrorWithMessage(val message: String) : ActivationStep2State()
}
