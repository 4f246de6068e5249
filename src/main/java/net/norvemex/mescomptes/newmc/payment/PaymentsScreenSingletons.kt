package net.norvemex.mescomptes.newmc.payment

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import net.norvemex.mescomptes.R

/**
 * Shared composable lambdas for the payments screen, kept as single instances across
 * recompositions.
 */
internal object PaymentsScreenSingletons {
    /**
     * Content of the top bar action button: a text label reusing the logout icon string.
     */
    val lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        /* key = */ 1833280899,
        /* tracked = */ false
    ) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1833280899,
                    changed,
                    -1,
                    "net.norvemex.mescomptes.newmc.payment.ComposableSingletons\$PaymentsScreenKt.lambda-1.<anonymous> (PaymentsScreen.kt:31)"
                )
            }
            // The zero and null arguments are placeholders; the final mask 65534 marks every
            // parameter except text as defaulted, so only the text is really supplied.
            Text(
                text = stringResource(
                    R.string.logout_icon,
                    composer,
                    0
                ),
                modifier = null,
                color = 0L,
                fontSize = 0L,
                fontStyle = null,
                fontWeight = null,
                fontFamily = null,
                letterSpacing = 0L,
                textDecoration = null,
                textAlign = null,
                lineHeight = 0L,
                overflow = 0,
                softWrap = false,
                maxLines = 0,
                onTextLayout = null,
                style = null,
                composer,
                0,
                0,
                65534
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
