package fr.lorveto.transfer.confirmation.unit.international.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

/**
 * UI view for international transfer confirmation.
 */
interface TransferConfirmationView {

    /**
     * Shows a loading indicator.
     */
    fun showLoading()

    /**
     * Displays the international transfer confirmation details.
     *
     * @param details The international transfer confirmation details.
     */
    fun showTransferDetails(details: UnitInternationalTransferDetailsViewModel)

    /**
     * Shows a success message.
     */
    fun showSuccess()

    /**
     * Displays the transaction reference.
     *
     * @param reference The transaction reference.
     */
    fun showReference(reference: String)

    /**
     * Displays the masked Iban.
     *
     * @param maskedIban The masked Iban to display.
     */
    fun showIban(maskedIban: String)

    /**
     * Displays the SMS code input field.
     */
    fun showSmsCodeInput()

    /**
     * Navigates to the home screen.
     */
    fun navigateToHome()

    /**
     * Shows the number of remaining SMS attempts.
     *
     * @param attemptsLeft Number of attempts remaining.
     */
    fun showRemainingAttempts(attemptsLeft: Int)

    /**
     * Handles an error event during the confirmation process.
     *
     * @param error The error to handle.
     */
    fun showError(error: ErrorDisplayModel)

    /**
     * Handles an SMS error event.
     *
     * @param maskedIban The masked Iban to display.
     */
    fun showSmsError(maskedIban: String)

    /**
     * Hides the SMS code input field.
     */
    fun hideSmsCodeInput()

    /**
     * Shows a security check failure message.
     */
    fun showSecurityCheckFailure()

    /**
     * Displays the remittance information text for the transfer.
     */
    fun showRemittanceInformation(remittanceInformation: String)
}
