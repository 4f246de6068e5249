/*
 * Declares a single accept hook that takes an Af90ScaOtpSmsActivity.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.sms

interface SmsActivityVisitor {
    fun accept(activity: Af90ScaOtpSmsActivity)
}
