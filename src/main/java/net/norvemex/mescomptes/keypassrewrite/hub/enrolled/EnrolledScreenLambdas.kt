/*
 * Holds the Compose content lambda used by the enrolled screen, which shows only a circular
 * progress indicator.
 */
package net.norvemex.mescomptes.keypassrewrite.hub.enrolled

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable

/**
 * Composable lambdas used in [KeypassRewriteEnrolledScreen].
 */
internal object EnrolledScreenLambdas {

    val content: @Composable () -> Unit = @Composable {
        CircularProgressIndicator()
    }

}
