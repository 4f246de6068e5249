/*
 * Declares the injection entry point for the OTP SMS help activity.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.help

interface HelpActivityInjector {
    fun inject(activity: StrongAuthenticationOtpSmsHelpActivity)
}
