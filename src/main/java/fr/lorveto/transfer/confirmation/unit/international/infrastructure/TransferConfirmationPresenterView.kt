package fr.lorveto.transfer.confirmation.unit.international.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

/**
 * View contract for international transfer confirmation presenter actions.
 */
interface TransferConfirmationPresenterView {

    /**
     * Enables or disables the submit button.
     *
     * @param enabled true if the button should be enabled, false otherwise.
     */
    fun setSubmitEnabled(enabled: Boolean)

    /**
     * Hides the loading indicator.
     */
    fun hideLoader()

    /**
     * Shows the loading indicator.
     */
    fun showLoader()

    /**
     * Shows the transfer details.
     */
    fun showDetails()

    /**
     * Navigates back.
     */
    fun navigateBack()

    /**
     * Shows an error display.
     *
     * @param errorDisplayModel The error details to show.
     */
    fun showError(errorDisplayModel: ErrorDisplayModel)

    /**
     * Closes the confirmation screen.
     */
    fun closeScreen()
}
