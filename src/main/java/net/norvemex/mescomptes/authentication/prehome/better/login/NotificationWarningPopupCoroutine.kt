/*
 * Forwards acceptance of the notification warning to the login controller, together with the
 * fragment's device info.
 */
package net.norvemex.mescomptes.authentication.prehome.better.login

class NotificationWarningPopupCoroutine(private val fragment: LoginFragment) {

    fun execute() {
        fragment.getCommonLoginController().onNotificationWarningAccepted(fragment.getDeviceInfo())
    }
}
