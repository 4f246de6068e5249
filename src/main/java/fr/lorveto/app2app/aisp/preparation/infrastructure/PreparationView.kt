/*
 * Screen contract the presenter drives: device or SMS confirmation, error, registration prompt, or
 * navigation to a transaction.
 */
package fr.lorveto.app2app.aisp.preparation.infrastructure

interface PreparationView {
    fun showDeviceConfirmation(deviceID: String, tppName: String)
    fun showSmsConfirmation(phoneNumber: String, tppName: String)
    fun showError()
    fun showRegistrationRequired()
    fun navigateToTransaction(transactionId: String)
}
