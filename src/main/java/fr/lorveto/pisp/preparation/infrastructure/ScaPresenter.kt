/*
 * Passes SCA outcomes from the interactors to a ScaView. Failure, retry, transaction id and device
 * name go through unchanged, and a phone number is masked first.
 */
package fr.lorveto.pisp.preparation.infrastructure

class ScaPresenter(private val view: ScaView) {
    fun presentFailure() {
        view.showFailure()
    }

    fun presentTransactionId(transactionId: String) {
        view.showTransactionId(transactionId)
    }

    fun presentDeviceName(deviceName: String) {
        view.showDeviceName(deviceName)
    }

    fun presentPhoneNumber(phoneNumber: String) {
        view.showMaskedPhoneNumber(maskPhoneNumber(phoneNumber))
    }

    /**
     * The input must have at least four characters. The last four are kept as two pairs, so
     * "0612345678" becomes "** ** ** 56 78".
     */
    private fun maskPhoneNumber(phoneNumber: String): String =
        "** ** ** ${phoneNumber.substring(phoneNumber.length - 4, phoneNumber.length - 2)} ${phoneNumber.substring(
            phoneNumber.length - 2,
            phoneNumber.length
        )}"

    fun presentRetry() {
        view.showRetry()
    }
}
