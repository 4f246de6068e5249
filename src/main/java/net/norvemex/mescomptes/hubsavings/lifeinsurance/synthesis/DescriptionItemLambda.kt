/*
 * Shows the life insurance synthesis description as a lazy list item. The object is a
 * three-argument function that either skips its group or composes a Text. That Text shows a string
 * resource in the dove gray colour with the app's body text style, with optional trace events
 * around it. LifeInsuranceSynthesisComposables wraps this object as a composable lambda under the
 * same key it traces with. The LazyItemScope argument is accepted but not read.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import fr.lorveto.compose.legacyui.theme.AppTheme

import kotlin.jvm.internal.Lambda

object DescriptionItemLambda : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump over this group
        if ((changed and 81) == 16 && composer.skipping) {
            // On the skip path the previously composed text stays as it is, and no trace events
            // are recorded.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The key -1810647011 equals the one passed to composableLambdaInstance for
                // descriptionItem, so trace sections line up with that registration.
                traceEventStart(
                    -1810647011,
                    changed,
                    -1,
                    "net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis.ComposableSingletons\$LifeInsuranceSynthesisScreenKt.lambda-2.<anonymous> (LifeInsuranceSynthesisScreen.kt:168)"
                )
            }
            // Padding runs start, top, end, bottom: 16dp on three sides and 32dp below the text.
            Text(
                stringResource(net.norvemex.mescomptes.R.string.asv_synthesis_description, composer, 0),
                Modifier.padding(
                    16.dp, 16.dp, 16.dp, 32.dp
                ),
                colorResource(net.norvemex.mescomptes.R.color.doveGray, composer, 0),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                AppTheme.INSTANCE.bodyTextStyle(),
                composer,
                0,
                0,
                32760
            )
            // Tracing is checked again here rather than reusing the earlier result, so an end
            // event is emitted whenever tracing is active at this point.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
