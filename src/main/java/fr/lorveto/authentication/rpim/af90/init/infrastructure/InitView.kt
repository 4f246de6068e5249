/*
 * Defines the screens the presenter can show: failures, missing means, send limit, either
 * transaction prompt, and a masked SMS confirmation.
 */
package fr.lorveto.authentication.rpim.af90.init.infrastructure

interface InitView {

    fun showNoAf90Means()
    fun showActivateOnOtherDevice()

    fun showSmsNotAvailable()
    fun showMaxSendReached()
    fun showDigitalKeyTransaction(transactionId: String)
    fun showSmsTransaction(transactionId: String)
    fun showSmsCodeSent(maskedPhoneNumber: String)
    fun showFailure()
}
