/*
 * Turns preparation outcomes into PreparationView calls, one view method per show function. Only
 * the SMS prompt changes its input, masking the phone number before it is displayed.
 */
package fr.lorveto.app2app.aisp.preparation.infrastructure

class PreparationPresenter(private val view: PreparationView) {

    // Keeps only the last four digits visible, as two pairs
    fun maskPhoneNumber(phoneNumber: String): String {
        // For 0612345678 this yields "** ** ** 56 78"; input shorter than four characters makes
        // substring throw.
        return "** ** ** ${phoneNumber.substring(phoneNumber.length - 4, phoneNumber.length - 2)} " +
                phoneNumber.substring(phoneNumber.length - 2, phoneNumber.length)
    }

    fun showGenericError() {
        view.showError()
    }

    fun showTransaction(transactionId: String) {
        view.navigateToTransaction(transactionId)
    }

    fun showRegistration() {
        view.showRegistrationRequired()
    }

    fun showDeviceConfirm(deviceName: String, tppName: String) {
        view.showDeviceConfirmation(deviceName, tppName)
    }

    fun showSmsPrompt(phoneNumber: String, tppName: String) {
        val maskedPhoneNumber = maskPhoneNumber(phoneNumber)
        view.showSmsConfirmation(maskedPhoneNumber, tppName)
    }

}
