/*
 * Declares one hook for attaching an implementation to
 * StrongAuthenticationConfirmPhoneNumberActivity.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.confirmphonenumber

interface ConfirmPhoneNumberNavigator {
    fun attachTo(activity: StrongAuthenticationConfirmPhoneNumberActivity)
}
