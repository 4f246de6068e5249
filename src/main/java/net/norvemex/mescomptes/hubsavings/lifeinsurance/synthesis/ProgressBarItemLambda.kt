/*
 * Shows a circular progress indicator as a lazy list item, using the same skip-or-compose shape as
 * DescriptionItemLambda. When the changed flags and the composer allow skipping, it jumps to the
 * group end. Otherwise it composes MCCircularProgressIndicator between trace events that are
 * emitted only while tracing is active.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator

import kotlin.jvm.internal.Lambda

object ProgressBarItemLambda : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump over this group
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // This key matches progressBarItem's key in LifeInsuranceSynthesisComposables.
                traceEventStart(
                    -1029883193,
                    changed,
                    -1,
                    "net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis.ComposableSingletons\$LifeInsuranceSynthesisScreenKt.lambda-1.<anonymous> (LifeInsuranceSynthesisScreen.kt:131)"
                )
            }
            // Passing 0 as the changed mask gives the indicator no change information from this
            // caller.
            MCCircularProgressIndicator(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
