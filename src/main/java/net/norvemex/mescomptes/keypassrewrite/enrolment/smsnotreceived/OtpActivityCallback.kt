/*
 * Declares a callback that receives a KeypassRewriteOtpActivity instance.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.smsnotreceived

interface OtpActivityCallback {

  fun onOtpActivity(activity: KeypassRewriteOtpActivity)
}
