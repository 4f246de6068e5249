package fr.lorveto.android.common.checkscan.scan.verification

import fr.lorveto.shared.error.ErrorDisplayModel

/**
 * Display operations for the verification step; calls arrive on the main thread through the
 * decorator.
 */
interface CheckScanPhotoVerificationView {
    /**
     * Show a zero amount deposit to the user.
     *
     * @param depositCaptured The captured deposit.
     */
    fun showZeroAmountDeposit(depositCaptured: DepositCapturedViewModel)
    /**
     * Show the captured deposit to the user.
     *
     * @param depositCaptured The captured deposit.
     */
    fun showDepositCaptured(depositCaptured: DepositCapturedViewModel)
    /**
     * Navigate to the given destination.
     *
     * @param destination Name of the destination
     */
    fun navigateTo(destination: String)
    /**
     * Display an error message to the user.
     *
     * @param error The error to display.
     */
    fun showError(error: ErrorDisplayModel)
    /**
     * Display a prompt telling the user that he can deposit more than one check.
     */
    fun showMultipleDepositsPrompt()
    /**
     * Display a prompt telling that the user can only deposit one check.
     */
    fun showSingleDepositPrompt()
    /**
     * Display a prompt telling that the user can't deposit more checks.
     */
    fun showMaxDepositsReached()
    /**
     * Display a prompt telling that the user can't deposit more than one check.
     */
    fun showMaxDepositReached()
    /**
     * Display a confirmation that the amount is accepted by UI.
     *
     * @param amount The amount accepted
     */
    fun showAmountAccepted(amount: String)
    /**
     * Show a custom message
     *
     * @param title the title of the message Modal
     * @param content the description of the message Modal
     */
    fun showMessage(title: Int, content: Int)
}
