/*
 * Declares a callback that receives a KeypassRewriteSmsNotReceiveActivity instance.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.smsnotreceived

interface SmsNotReceiveActivityCallback {

  fun onSmsNotReceiveActivity(activity: KeypassRewriteSmsNotReceiveActivity)
}
