package fr.lorveto.android.common.phonenumber.activation

import fr.lorveto.shared.error.ErrorDisplayModel

/**
 * Phone number activation view.
 */
interface ActivationView {

    /**
     * Displays the phone number
     *
     * @param phoneNumber formatted phone number.
     */
    fun displayPhoneNumber(phoneNumber: String)

    /**
     * Display a friendly error from presentation layer.
     *
     * @param error validation error to display.
     */
    fun showValidationError(error: ErrorDisplayModel)

    /**
     * Display a friendly server error from a given exception.
     *
     * @param error network error to display.
     */
    fun showNetworkError(error: ErrorDisplayModel)

    /**
     * Display a friendly repository error from a given exception.
     *
     * @param error friendly error
     */
    fun showRepositoryError(error: ErrorDisplayModel)

    /**
     * Displays keypass fingerprint authorization dialog
     */
    fun showFingerprintDialog()


    /**
     * Show a success message.
     */
    fun showActivationSuccess()

    /**
     * Propose to the customer to update his phone number.
     *
     * @param phoneNumber customer phone number.
     */
    fun promptPhoneNumberUpdate(phoneNumber: String)

}
