/*
 * Reports the popup's secondary action to the login controller as a dismissed notification
 * warning.
 */
package net.norvemex.mescomptes.authentication.prehome.better.login

class PopupSecondaryActionCoroutine(private val fragment: LoginFragment) {

    fun execute() {
        fragment.getCommonLoginController().onNotificationWarningDismissed()
    }
}
