/*
 * Receives the presenter's display calls, and each implementation decides how every SCA outcome
 * appears.
 */
package fr.lorveto.pisp.preparation.infrastructure

interface ScaView {
    fun showRetry()

    fun showDeviceName(deviceName: String)

    fun showMaskedPhoneNumber(phoneNumber: String)

    fun showTransactionId(transactionId: String)

    fun showFailure()
}
