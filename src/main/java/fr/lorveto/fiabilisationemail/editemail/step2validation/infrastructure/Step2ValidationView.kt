/*
 * Implemented by the screen to render each of the four validation outcomes.
 */
package fr.lorveto.fiabilisationemail.editemail.step2validation.infrastructure

interface Step2ValidationView {

    fun showSuccess()

    fun showAttemptsExceeded()

    fun showConnectionError()

    fun showErrorMessage(errorMessage: String)
}
