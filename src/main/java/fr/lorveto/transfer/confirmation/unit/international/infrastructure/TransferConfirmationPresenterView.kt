package fr.lorveto.transfer.confirmation.unit.international.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

/**
 * View contract for international transfer confirmation presenter actions.
 */
interface TransferConfirmationPresenterView {

    /**
     * Enables or disables the submit button.
     *
     * @param isEnabled true if the button should be enabled, false otherwise.
     */
    fun displayValidateButton(isEnabled: Boolean)

    /**
     * The code was wrong: the loading indicator is hidden so it can be typed again.
     */
    fun displayWrongCode()

    /**
     * The SMS check is blocked: no more attempts.
     */
    fun displayAttemptsLimitReached()

    /**
     * The SMS check is exhausted (timed out).
     */
    fun displayTimeOut()

    /**
     * The SMS check is locked: a general error is shown.
     */
    fun displayGeneralError()

    /**
     * Shows an error display.
     *
     * @param errorDisplayModel The error details to show.
     */
    fun displayError(errorDisplayModel: ErrorDisplayModel)

    /**
     * The SMS check is over: the screen closes with its result.
     */
    fun displaySmsAuthenticationDone()
}
