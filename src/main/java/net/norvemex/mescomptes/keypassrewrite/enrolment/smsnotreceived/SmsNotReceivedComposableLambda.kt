/*
 * Provides composable content that shows only an indeterminate circular progress indicator.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.smsnotreceived

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable

internal object SmsNotReceivedComposableLambda {
  @Composable
  fun content() {
    CircularProgressIndicator()
  }
}
