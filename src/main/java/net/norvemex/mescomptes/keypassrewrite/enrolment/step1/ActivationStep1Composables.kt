/*
 * Exposes the step 1 label content as a stored composable lambda.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.step1

import androidx.compose.runtime.Composable

object ActivationStep1Composables {

  val composableLambda: @Composable () -> Unit =
      { ActivationStep1ComposableLambda.content() }
}
