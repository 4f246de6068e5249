/*
 * Injection contract the resend-code component uses to fill the activity's fields.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable.resendcode

interface ResendCodeListener {
    fun attach(activity: Af90ScaRequiredResendCodeActivity)
}
