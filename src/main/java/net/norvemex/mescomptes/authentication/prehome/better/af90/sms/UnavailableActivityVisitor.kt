/*
 * Declares a single accept hook that takes an Af90ScaOtpSmsUnavailableActivity.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.sms

interface UnavailableActivityVisitor {
    fun accept(activity: Af90ScaOtpSmsUnavailableActivity)
}
