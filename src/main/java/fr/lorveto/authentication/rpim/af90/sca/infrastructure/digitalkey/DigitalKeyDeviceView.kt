/*
 * Extends DigitalKeyView with prompts for push confirmation and for validation on another device.
 */
package fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkey

interface DigitalKeyDeviceView : DigitalKeyView {
    fun showPushPrompt()
    fun showOtherDevicePrompt()
    fun showValidateOnOtherDevice(message: String)
}
