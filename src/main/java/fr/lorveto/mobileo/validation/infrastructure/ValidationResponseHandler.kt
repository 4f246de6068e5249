/*
 * Sends a ValidationResult to the view: Success shows its contract id, and Failure shows the
 * error. The when covers both cases of the sealed class.
 */
package fr.lorveto.mobileo.validation.infrastructure

class ValidationResponseHandler(
    private val view: ValidationView
) {

    fun handleResult(response: ValidationResult) {
        when (response) {
            is ValidationResult.Success -> view.showSuccess(response.response.idContract)
            is ValidationResult.Failure -> view.showError()
        }
    }

}
