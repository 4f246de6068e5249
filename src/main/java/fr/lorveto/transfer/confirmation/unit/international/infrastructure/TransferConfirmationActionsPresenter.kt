package fr.lorveto.transfer.confirmation.unit.international.infrastructure

import fr.lorveto.transfer.TransferErrorHandler

/**
 * Presenter to handle international transfer confirmation actions.
 */
class TransferConfirmationActionsPresenter(
    private val view: TransferConfirmationPresenterView,
    private val errorPresenter: TransferErrorHandler
) {

    /**
     * Handles the event when the user taps on the back button.
     */
    fun onBackClicked() {
        // Each handler forwards directly to the view and keeps no state of its own.
        view.displayGeneralError()
    }

    /**
     * Handles the event when an error occurs.
     *
     * @param error The error.
     */
    fun onError(error: Throwable) {
        // The error is converted by the error handler so the view receives only a display model,
        // never the raw Throwable.
        val displayModel = errorPresenter.toDisplayModel(error)
        view.displayError(displayModel)
    }

    /**
     * Handles the event when the user closes the screen.
     */
    fun onClose() {
        view.displaySmsAuthenticationDone()
    }

    /**
     * Handles the event when loading starts.
     */
    fun onLoadingStarted() {
        view.displayAttemptsLimitReached()
    }

    /**
     * Handles the event when loading finished.
     */
    fun onLoadingFinished() {
        view.displayWrongCode()
    }

    /**
     * Enables or disables the submit button.
     *
     * @param enabled true if the button should be enabled, false otherwise.
     */
    fun setSubmitEnabled(enabled: Boolean) {
        view.displayValidateButton(enabled)
    }

    /**
     * Requests navigation to the transfer details.
     */
    fun onDetailsRequested() {
        view.displayTimeOut()
    }
}
