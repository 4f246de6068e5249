/*
 * Declares one hook for attaching an implementation to
 * StrongAuthenticationMailAddPhoneNumberActivity.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.addphonenumber

interface AddPhoneNumberNavigator {
    fun attachTo(activity: StrongAuthenticationMailAddPhoneNumberActivity)
}
