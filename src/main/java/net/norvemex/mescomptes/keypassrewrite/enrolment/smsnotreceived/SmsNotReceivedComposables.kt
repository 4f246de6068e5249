/*
 * Exposes the progress-indicator content as a stored composable lambda value.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.smsnotreceived

import androidx.compose.runtime.Composable

object SmsNotReceivedComposables {
  val composableLambda: @Composable () -> Unit =
      { SmsNotReceivedComposableLambda.content() }
}
