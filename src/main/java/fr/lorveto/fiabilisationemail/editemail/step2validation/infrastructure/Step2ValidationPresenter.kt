/*
 * Maps each interactor outcome one-to-one onto a view call, and passes the server's failure
 * message to the view unchanged.
 */
package fr.lorveto.fiabilisationemail.editemail.step2validation.infrastructure

class Step2ValidationPresenter internal constructor(
    private val view: Step2ValidationView
){
    fun onValidated() {
        view.showSuccess()
    }

    fun onConnectionError() {
        view.showConnectionError()
    }

    fun onFailure(errorMessage: String) {
        view.showErrorMessage(errorMessage)
    }

    fun onAttemptsExceeded() {
        view.showAttemptsExceeded()
    }

}
