package fr.lorveto.android.common.checkscan.scan.summary

import fr.lorveto.android.common.checkscan.scan.verification.DepositCapturedViewModel
import fr.lorveto.shared.error.ErrorDisplayModel

/**
 * Display operations for the summary screen; the module calls them through the main-thread
 * decorator.
 */
interface CheckScanPhotoSummaryView {
    /**
     * Navigate to the given destination.
     *
     * @param destination Name of the destination
     */
    fun navigateTo(destination: String)
    /**
     * Show the amount of the deposit.
     *
     * @param amountCaptured The amount to display.
     */
    fun showAmount(amountCaptured: Long)
    /**
     * Show custom Amount text.
     *
     * @param amount the amount to show.
     */
    fun showAmountText(amount: String)
    /**
     * Show an error message.
     *
     * @param error The error to display.
     */
    fun showError(error: ErrorDisplayModel)
    /**
     * Show a list of deposits.
     *
     * @param deposits The list of deposits.
     */
    fun showDeposits(deposits: List<DepositCapturedViewModel>)
    /**
     * Show a custom message
     *
     * @param title the title of the message Modal
     * @param content the description of the message Modal
     */
    fun showMessage(title: Int, content: Int)
    /**
     * Show the deposit address on the view.
     */
    fun showAddress(address: String)
    /**
     * Enables or disables the validate button.
     *
     * @param isEnabled Indicates if the button is enabled or disabled.
     */
    fun setConfirmEnabled(isEnabled: Boolean)
}
