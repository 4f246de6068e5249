/*
 * Single-method callback contract that receives a KeypassRewriteEnrolmentConfirmationActivity
 * instance.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.confirmation

interface ConfirmationListener {
    fun onConfirmationFinished(activity: KeypassRewriteEnrolmentConfirmationActivity)
}
