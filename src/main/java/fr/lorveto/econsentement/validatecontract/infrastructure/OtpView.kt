/*
 * Screen contract driven by the OTP presenter, covering loading, keyboard, attempt counts, hints,
 * messages, warnings, error dialogs and end states such as blocked, cancelled or success.
 */
package fr.lorveto.econsentement.validatecontract.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface OtpView {
    fun showHint(hint: String)
    fun showErrorDialog(errorDisplayModel: ErrorDisplayModel)
    fun showAttemptsLeft(attemptsLeft: Int)
    fun showNoNetwork()
    fun hideLoading()
    fun showMessage(message: String)
    fun showWarning(warning: String)
    fun hideKeyboard()
    fun showSuccess3()
    fun showBlocked()
    fun showCancelled()
    fun showLoading()
}
