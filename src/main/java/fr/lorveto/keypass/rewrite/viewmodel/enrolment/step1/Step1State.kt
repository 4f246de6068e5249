/*
 * States of the step one request: idle, loading, success, or a user message.
 */
package fr.lorveto.keypass.rewrite.viewmodel.enrolment.step1

sealed class Step1State {
    object Idle : Step1State()
    object Loading : Step1State()

    object Success : Step1State()

    data class ErrorWithMessage(val message : String) : Step1State()
}
