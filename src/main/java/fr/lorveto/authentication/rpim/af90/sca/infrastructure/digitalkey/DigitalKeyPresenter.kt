/*
 * Turns digital-key outcomes into calls on a DigitalKeyView. Device-specific prompts are shown
 * only when the view also implements DigitalKeyDeviceView. Otherwise the two prompt methods fall
 * back to showError.
 */
package fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkey

import android.content.res.Resources
import fr.lorveto.authentication.AuthStrings

class DigitalKeyPresenter(
    private val view: DigitalKeyView,
    private val resources: Resources
) {
    fun promptPushConfirmation() {
        if (view is DigitalKeyDeviceView) view.showPushPrompt()
        else view.showError()
    }

    fun promptOtherDevice() {
        if (view is DigitalKeyDeviceView) view.showOtherDevicePrompt()
        else view.showError()
    }

    /**
     * Unlike the other two prompts, a plain DigitalKeyView gets nothing here, not even an error.
     */
    fun promptValidateOnOtherDevice(deviceName: String) {
        if (view is DigitalKeyDeviceView) {
            // The resource string is used as a format pattern, with deviceName as its only
            // argument.
            val message = String.format(
                resources.getString(AuthStrings.validateOnOtherDevice),
                deviceName
            )
            view.showValidateOnOtherDevice(message)
        }
    }

    fun handleSuccess() {
        view.onSuccess()
    }

    fun handleError() {
        view.showError()
    }

    fun handleClose() {
        view.onClose()
    }
}
