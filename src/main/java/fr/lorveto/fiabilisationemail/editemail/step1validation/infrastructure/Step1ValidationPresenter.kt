/*
 * Turns validation outcomes into view calls; a failure with no message shows progress rather than
 * an error.
 */
package fr.lorveto.fiabilisationemail.editemail.step1validation.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

class Step1ValidationPresenter(
    private val view: Step1ValidationView
) {

    /**
     * A failure with a message shows it as an error; a null message falls through to showProgress.
     */
    fun onFailure(errorMessage: String?) {
        if (errorMessage != null) {
            view.showError(ErrorDisplayModel(errorMessage))
        } else
            view.showProgress()
    }

    fun onSuccess() = view.showSuccess()

    fun onNextStep() = view.navigateToNextStep()
}
