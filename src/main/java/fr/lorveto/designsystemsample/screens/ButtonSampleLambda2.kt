/*
 * Renders one lazy-list item by calling ButtonSampleScreen.SecondaryButtons, wrapped in trace
 * markers while tracing is active, unless the group can be skipped.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/** Synthetic class to represent lambda instances used by Compose internals. */
internal object ButtonSampleLambda2 : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        `$this$item`: LazyItemScope,
        `$composer`: Composer?,
        `$changed`: Int,
    ) {
        // The skip test needs both conditions. $changed 0 masks to 0, which is not 16, so the body
        // runs whatever the composer says. $changed 16 skips only if the composer reports
        // skipping.
        if ((`$changed` and 0x51) != 16 || !`$composer`!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1868551274,
                    `$changed`,
                    -1,
                    "fr.lorveto.designsystemsample.screens.ComposableSingletons\$DesignSystemButtonSampleScreenKt.lambda-2.<anonymous> (DesignSystemButtonSampleScreen.kt:65)",
                )
            }
            // The 6 is this call's own change-flag argument and is not derived from `$changed`.
            ButtonSampleScreen.SecondaryButtons(`$composer`, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // On the skip path nothing is emitted and the earlier output of this group is kept.
            `$composer`.skipToGroupEnd()
        }
    }
}
