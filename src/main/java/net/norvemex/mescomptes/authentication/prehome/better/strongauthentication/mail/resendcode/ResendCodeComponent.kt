/*
 * Declares a single inject method that takes the mail resend-code activity.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.resendcode

interface ResendCodeComponent {
    fun inject(activity: StrongAuthenticationMailResendCodeActivity)
}
