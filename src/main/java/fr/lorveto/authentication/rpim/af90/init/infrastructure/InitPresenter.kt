package fr.lorveto.authentication.rpim.af90.init.infrastructure

import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class InitPresenter(
    private val view: InitView,
    private val featureFlipper: FeatureFlipper
) {
    fun showNoAf90Means() =
        view.showNoAf90Means()

    fun showFailure() =
        view.showFailure()

    fun showMaxSendReached() {
        view.showMaxSendReached()
    }

    fun showActivateOnOtherDevice() =
        view.showActivateOnOtherDevice()

    fun showSmsNotAvailable() = view.showSmsNotAvailable()

    /**
     * The view only ever receives the masked number, never the raw one.
     */
    fun showSmsCodeSent(phoneNumber: String) = view.showSmsCodeSent(maskPhoneNumber(phoneNumber))

    fun showTransaction(transactionId: String) {
        // Flag on shows the digital key screen, flag off the SMS screen, for the same transaction
        // id.
        if (featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022)) {
            view.showDigitalKeyTransaction(transactionId)
        } else {
            view.showSmsTransaction(transactionId)
        }
    }

    /**
     * # Example
     * This function keeps only the last four digits of the phone number and masks it as `** ** ** 12 34`.
     *
     * @param phoneNumber The phone number to mask
     * @return The masked phone number
     * */
    fun maskPhoneNumber(phoneNumber: String): String =
        ("******" + phoneNumber.takeLast(4)).chunked(2).joinToString(" ")

    companion object
}
